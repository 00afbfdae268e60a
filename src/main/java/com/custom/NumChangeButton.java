/*
 * Quantity picker that inflates a layout with minus and plus buttons around a count display,
 * keeping the count between 1 and 999. A button click changes choose_num, updates the display and
 * notifies the listener. setNum sets the count directly, and getNum reads it. The Handler can also
 * step the count through messages, but that path does not notify the listener.
 */
package com.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.obvaren.zsjy.R;

public class NumChangeButton extends LinearLayout {

    private OnNumChangeListener numChangeListener = null;
    private Button btn_r,btn_l;
    private Button et_num;
    private int choose_num = 1;
    private boolean isAdd = true;
    private int index = 500;
    // what 0 increments the count, what 1 decrements it
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                // Uses the same ceiling of 999 and floor of 1 as the buttons, so steps driven by
                // the handler stay in range.
                if(choose_num<999){
                    choose_num++;
                    et_num.setText(""+choose_num);
                }
            }else if(msg.what==1){
                    if(choose_num>1){
                        choose_num--;
                        et_num.setText(""+choose_num);
                    }
            }
            super.handleMessage(msg);
        }
    };

    public NumChangeButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflated without a parent, then added as this layout's child at the end of the
        // constructor.
        View numberButton = inflate(context, R.layout.style_numbutton, null);
        Button btn_l = (Button) numberButton.findViewById(R.id.btn_l);
        Button btn_r = (Button)numberButton.findViewById(R.id.btn_r);
        et_num = (Button) numberButton.findViewById(R.id.et_num);
        et_num.setText(""+choose_num);

    btn_l.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            // At 1 the click does nothing and the listener is not called.
            if(choose_num>1){
                choose_num--;
                et_num.setText(""+choose_num);
                // The listener receives the display's text, such as "2", not the int.
                numChangeListener.OnNumChange(et_num.getText().toString());
            }
        }
    });

        btn_r.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 999 the click does nothing and no notification is sent.
                if(choose_num<999){
                    choose_num++;
                    et_num.setText(""+choose_num);
                    numChangeListener.OnNumChange(et_num.getText().toString());
                }
            }
        });

        addView(numberButton);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public int getNum() {
        return choose_num;
    }

    public interface OnNumChangeListener{
        public void OnNumChange(String num);
    }

    public void setOnNumChangeListener(OnNumChangeListener listener){
        this.numChangeListener = listener ;
    }

    public void setNum(String num){
        et_num.setText(num);
        // The display is set before parsing, so non-numeric text throws NumberFormatException
        // after it is already shown; the value is taken as given, even outside 1 to 999, and later
        // button steps continue from it.
        choose_num = Integer.parseInt(num);
    }

}
