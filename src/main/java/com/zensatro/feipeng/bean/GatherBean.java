/*
 * One bank account under list: bank name, account holder name and account number.
 */
package com.zensatro.feipeng.bean;

public class GatherBean extends BaseBean {
    public ListBean list;

    public static class ListBean {
        public String BankName;
        public String BankUserName;
        public String BankNumber;
    }
}
