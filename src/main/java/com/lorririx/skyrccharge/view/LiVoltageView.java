/*
 * Draws a four-segment battery icon with a voltage label and animates its segments for charging or
 * discharging. setStatu picks the segment colour and the direction. For any status other than 0, 3
 * or 4, it starts a handler message that reposts itself every second and calls notifyBatter, whose
 * counter decides which segments are visible. grid, set by setGrid, is the segment count the
 * charge cycle starts from and the discharge cycle drains from. The ticks stop on detach and
 * restart on attach when the status is 1 or 2.
 */
package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.databinding.DetailItemLiBinding;

public class LiVoltageView extends RelativeLayout {
    private int grid;
    private int statu;

    public LiVoltageView(Context context) {
        this(context, null);
    }

    public LiVoltageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private DetailItemLiBinding binding;
    private ImageView[] batteryGrid;

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.detail_item_li, this, false);
        addView(binding.getRoot());
        // Index 0 is the bottom segment and index 3 the top.
        batteryGrid = new ImageView[]{binding.batteryBottom, binding.batteryBottomCenter, binding.batteryTopCenter, binding.batteryTop};
    }

    public void setGrid(int grid) {
        this.grid = grid;
    }
    private boolean isDischarge;

    public void setDischarge(boolean discharge) {
        isDischarge = discharge;
    }

    public void setStatu(int statu) {
        // Only a change of status resets the counter and recolours. The colour is red for status
        // 2, or for any status other than 1 while the last direction was discharge; status 3 after
        // 2 therefore stays red.
        if (this.statu != statu) {
            count = 0;
            Log.e("setStatu---", "statu:" + statu);
            int res = statu == 2 || (statu != 1 && isDischarge) ? R.mipmap.ic_battery_red : R.mipmap.ic_battery_green;
            for (int i = 0; i < batteryGrid.length; i++) {
                batteryGrid[i].setImageResource(res);
            }
        }

        // The direction is updated after the colour was chosen, so statuses other than 1 and 2
        // keep the previous direction.
        if (statu == 1) {
            isDischarge = false;
        } else if (statu == 2) {
            isDischarge = true;
        }

        this.statu = statu;
        // Status 0 freezes the segments as they are, 4 hides them all, and 3 shows them all,
        // clearing their images when the last direction was discharge.
        if (statu == 0) {
            handler.removeMessages(0);
        } else if (statu == 4) {
            handler.removeMessages(0);
            for (int i = 0; i < batteryGrid.length; i++) {
                batteryGrid[i].setVisibility(INVISIBLE);
            }
        } else if (statu == 3) {
            handler.removeMessages(0);
            for (int i = 0; i < batteryGrid.length; i++) {
                batteryGrid[i].setVisibility(VISIBLE);
            }
            if (isDischarge) {
                for (int i = 0; i < batteryGrid.length; i++) {
                    batteryGrid[i].setImageDrawable(null);
                }
            }
        } else {
            setVisibility(VISIBLE);
            // The hasMessages check keeps a second self-reposting chain from starting, which would
            // double the tick rate.
            if (!handler.hasMessages(0)) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    public void setText(String vol) {

        if (TextUtils.isEmpty(vol)) {
            binding.getRoot().setVisibility(INVISIBLE);
        } else {
            binding.getRoot().setVisibility(VISIBLE);
            binding.batteryVol.setText(vol);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            notifyBatter();
            // Reposting from inside the handler keeps a 1 s cadence until removeMessages(0) is
            // called.
            sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if ((statu == 1 || statu == 2) && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    private int count;

    private void notifyBatter() {
        if (statu == 1) {
            // With grid 2, counts 1 to 4 give num 1, 2, 3, 0, showing segments 0–1, then 0–2, then
            // all four, then only segment 0. A grid of 6 makes the modulus zero and throws
            // ArithmeticException.
            int num = ++count % (6 - grid);
            for (int i = 0; i < batteryGrid.length; i++) {
                batteryGrid[i].setVisibility((i >= (grid - 1) && num <= 1 + i - grid) ? INVISIBLE : VISIBLE);
            }

            // On the last step of the cycle this keeps the top segment shown.
            if (num == 5 - grid) {
                batteryGrid[3].setVisibility(VISIBLE);
            }

        } else {
            // With grid 3, counts 1 to 4 give num 2, 1, 0, 3, showing segments 0–1, then 0, then
            // none, then 0–2. Segments above grid - 1 are always hidden.
            int num = grid - ++count % (grid + 1) ;
            for (int i = 0; i < batteryGrid.length; i++) {
                batteryGrid[i].setVisibility((i > (grid - 1) || num <= i) ? INVISIBLE : VISIBLE);
            }
        }
    }
}
