/*
 * Builds and shows the app's custom dialogs: a loading dialog with a caption, a prompt for users
 * who are not yet certified that can lead to one of two certification screens, and a prompt to
 * confirm a post. The first two are static helpers. The post prompt is an instance method because
 * its confirm button reports back through the listener held in the instance field, so set the
 * listener on the same instance that shows the dialog. Each prompt is built with
 * AlertDialog.Builder, made non-cancelable, and shown before its buttons get click handlers.
 */
package com.zensatro.feipeng.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.CompanyCertificationActivity;
import com.zensatro.feipeng.activity.PersonalCertificateActivity;
import com.zensatro.feipeng.databinding.PopupPostLayoutBinding;
import com.zensatro.feipeng.port.AffirmPostListener;

/**
 * 自定义dialog工具类
 */

public class DialogUtils {

    /**
     * Read when the confirm button is clicked, not when the dialog is built, so it may be set or
     * replaced while the dialog is open; when it is null, confirming only dismisses the dialog.
     */
    private AffirmPostListener mAffirmPostListener;

    //创建Dialog
    public static Dialog getRotateProgressDialog(Activity context, String summary) {
        // Returned without being shown; the caller decides when to show it and when to dismiss it.
        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.progress_dialog_circle_view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sixty percent of the screen width, truncated to an int: a screen 1080 px wide gives 648
        // px.
        lp.width = (int) (0.6 * getScreenWidth(context)); // 宽度
        TextView titleTxtv = (TextView) dialog.findViewById(R.id.tvLoad);
        titleTxtv.setText(summary);
        return dialog;
    }

    /**
     * Reads the default display's width in pixels through the activity's window manager.
     */
    public static int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 未认证提示弹窗（popup_post_succeed的布局）
     */
    public static void showPopupWindow(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popup_post_succeed, null);
        TextView tipsTV = contentView.findViewById(R.id.tips);
        ImageView closeIV = contentView.findViewById(R.id.close);
        TextView content1 = contentView.findViewById(R.id.content1);
        TextView content2 = contentView.findViewById(R.id.content2);
        Button releaseBtn = contentView.findViewById(R.id.release_btn);
        Button examineBtn = contentView.findViewById(R.id.examine_btn);
        builder.setView(contentView);
        // Not cancelable, so the back key or a tap outside leaves it open; only the close icon and
        // the two buttons dismiss it.
        builder.setCancelable(false);
        tipsTV.setText("提示");
        content2.setVisibility(View.GONE);
        releaseBtn.setText("以后再说");
        examineBtn.setText("现在认证");
        content1.setText("您还未认证,完成认证.您可以发布信息");
        // show() creates and displays the dialog; the click handlers are attached afterwards
        // because they need this dialog in order to dismiss it.
        final Dialog dialog = builder.show();
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        releaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        examineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Both values come from ShareUtil with "-1" as the fallback; a stored
                // is_attestation that is not an integer makes parseInt throw here.
                String mBusinessType = ShareUtil.getStringValue("businessType", "-1");
                int mIsAttestation = Integer.parseInt(ShareUtil.getStringValue("is_attestation", "-1"));
                // Business type 0 opens company certification with 103 and type 1 opens personal
                // certification with 102; any other value, including the -1 fallback, opens
                // nothing once the dialog has closed.
                if ("0".equals(mBusinessType)) {
                    CompanyCertificationActivity.actionStart(context, 103, mIsAttestation);
                } else if ("1".equals(mBusinessType)) {
                    PersonalCertificateActivity.actionStart(context, 102, mIsAttestation);
                }
            }
        });
    }

    /**
     * 发布确认弹窗
     */
    public void showPostTipsDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popup_post_layout, null);
        // Binds the inflated view so the close, cancel and confirm views can be reached as fields
        // of the generated binding.
        final PopupPostLayoutBinding popupBinding = DataBindingUtil.bind(contentView);
        builder.setCancelable(false);
        builder.setView(contentView);
        final Dialog updateDialog = builder.show();
        popupBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });

        popupBinding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
            }
        });

        popupBinding.affirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, so it is already closed when
                // the listener is called.
                updateDialog.dismiss();
                if (mAffirmPostListener != null) {
                    mAffirmPostListener.affirmPost();
                }
            }
        });

    }

    public void setAffirmPostListener(AffirmPostListener mAffirmPostListener) {
        this.mAffirmPostListener = mAffirmPostListener;
    }
}
