/*
 * Confirmation dialog saying a car number is already taken, showing the given driver name and car
 * number in a formatted message; its one button just dismisses it.
 */
package com.dorbero.lab.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dorbero.lab.R;

public class CarIDDuplicatedDialog extends Dialog {
    private final String driverName;
    private final String carId;
    /**
     * Kept so the strings can be looked up from the library module's resources.
     */
    private Context context;
    
    public CarIDDuplicatedDialog(Context context, String driverName, String carId) {
        super(context);
        this.driverName = driverName;
        this.carId = carId;
        this.context = context;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        
        // Inflated with a null parent, then passed to setContentView, so the views are looked up
        // on this inflated view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_car_id_duplicated, null);

        setContentView(view);
        
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        
        tvTitle.setText(context.getString(com.lorririx.library.R.string.car_id_duplicat));
        // driverName and carId fill the placeholders of the string resource, in that order.
        tvMessage.setText(context.getString(com.lorririx.library.R.string.car_id_duplicat_des, driverName, carId));
        
        btnConfirm.setOnClickListener(v -> {
            dismiss();
        });
    }
}
