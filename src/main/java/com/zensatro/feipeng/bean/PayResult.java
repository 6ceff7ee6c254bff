package com.zensatro.feipeng.bean;

/**
 * The string Alipay's PayTask.pay returns, "resultStatus={9000};result={...};memo={...}", split
 * into its parts. resultStatus "9000" is paid, "8000" still being confirmed; any other value is
 * not paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * rawResult may be null or not in that form; the parts then stay null.
     */
    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={")) {
                resultStatus = value(part, "resultStatus={");
            } else if (part.startsWith("result={")) {
                result = value(part, "result={");
            }
        }
    }

    /**
     * The text between "key={" and the closing brace.
     */
    private static String value(String part, String prefix) {
        int end = part.endsWith("}") ? part.length() - 1 : part.length();
        return part.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
