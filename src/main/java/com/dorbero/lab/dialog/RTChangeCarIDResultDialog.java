/*
 * Shows the result of a car ID change, choosing icon, title text and title color by resultSuccess,
 * and on success a line with the current ID. onCreate makes the window background transparent and
 * sizes the window, then builds the views. The confirm button runs an optional callback and then
 * dismisses. Back presses and outside touches do not close it.
 */
package com.dorbero.lab.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbero.lab.R;

public class RTChangeCarIDResultDialog extends Dialog {
    private final boolean resultSuccess;
    private Context context;

    /**
     * Run before dismiss on confirm; when null the button only dismisses.
     */
    private Runnable clickBtnBlock;

    /**
     * Shown only on success, after the current-ID label and a space.
     */
    private final int curCarId;

    public RTChangeCarIDResultDialog(Context context, boolean resultSuccess, int curCarId) {
        super(context);

        this.context = context;
        this.resultSuccess = resultSuccess;
        this.curCarId = curCarId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rt_change_car_id_result);
        Window window = this.getWindow();

        if (window != null) {
            // Transparent background means only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics metrics = this.getContext().getResources().getDisplayMetrics();

            // Width is 70% of the screen width, e.g. 1080 px gives 756 px; height follows the
            // content.
            lp.width = (int) (metrics.widthPixels * 0.7f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initViews();
    }

    private void initViews() {
        ImageView iv_icon = findViewById(R.id.iv_icon);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView btn_confirm = findViewById(R.id.btn_confirm);

        if (resultSuccess) {
            // 成功
            iv_icon.setImageResource(R.mipmap.ic_rt_success);

            tv_title.setText(context.getString(com.lorririx.library.R.string.change_carID_succ));
            tv_title.setTextColor(context.getColor(R.color.rt_text_normal_color));

            // e.g. curCarId 5 gives the label followed by " 5".
            String newCarIdStr = context.getString(com.lorririx.library.R.string.cur_id_num) +
                    " " + curCarId;
            tv_content.setText(newCarIdStr);
            tv_content.setVisibility(View.VISIBLE);
        } else {
            // 失敗
            iv_icon.setImageResource(R.mipmap.ic_rt_fail);

            tv_title.setText(context.getString(com.lorririx.library.R.string.change_carID_fail));
            tv_title.setTextColor(context.getColor(R.color.rt_text_red_color));

            // INVISIBLE rather than GONE keeps the content line's space in the failure layout.
            tv_content.setVisibility(View.INVISIBLE);
        }

        btn_confirm.setOnClickListener((clickBtn) -> {
            if (clickBtnBlock != null) {
                clickBtnBlock.run();
            }

            this.dismiss();
        });
    }

    /**
     * Can be set before or after show, since the click handler reads the field only when the
     * button is pressed.
     */
    public void setClickBtnBlock(Runnable clickBtnBlock) {
        this.clickBtnBlock = clickBtnBlock;
    }

    private boolean isDarkMode() {
        return false;
    }
}
