/*
 * A dialog with one text field and two buttons that passes what the user typed to a listener the
 * caller supplies. onCreate sets the layout, finds the views and wires the buttons, so the view
 * fields stay null until the first show(). setNice stores text that show() copies into the field
 * once super.show() has run onCreate. Confirm sends the field's current text and cancel sends
 * nothing. Neither button dismisses the dialog, so the listener has to close it.
 */
package com.ixlevio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlevio.R;

public class BundingICCardDialog extends Dialog {

  private TextView btnCancel;
  private TextView btnDetermine;
  private EditText editContent;
  //显示时预填到输入框的内容
  private String nice;

  public BundingICCardDialog(Context context) {
    super(context, R.style.mydialog);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bunding_ic_card_dialog_layout);
    btnCancel = findViewById(R.id.ic_card_btnCancel);
    btnDetermine = findViewById(R.id.ic_card_btnDetermine);
    editContent = findViewById(R.id.input_ic_card_edittext);
    // Runs after the views are found, because the click handlers dereference btnDetermine and
    // btnCancel.
    initEvent();
  }

  private void initEvent() {
    btnDetermine.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no listener set, a tap does nothing and the dialog stays open.
        if (onClickBottomListener != null) {
          onClickBottomListener.onPositiveClick(editContent.getText().toString());
        }
      }
    });
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onClickBottomListener != null) {
          onClickBottomListener.onNegtiveClick();
        }
      }
    });
  }

  public BundingICCardDialog setOnClickBottomListener(OnClickEditBottomListener onClickBottomListener) {
    this.onClickBottomListener = onClickBottomListener;
    return this;
  }

  public void setNice(String nice) {
    this.nice = nice;
  }

  @Override
  public void show() {
    super.show();
    // A null or empty prefill leaves the field unchanged, so text from an earlier showing stays on
    // a re-show.
    if (!TextUtils.isEmpty(nice)) {
      editContent.setText(nice);
    }
  }

  /**
   * This field is public, so callers can assign it directly instead of going through the chaining
   * setter.
   */
  public OnClickEditBottomListener onClickBottomListener;

  public interface OnClickEditBottomListener {
    void onPositiveClick(String content);

    void onNegtiveClick();
  }
}
