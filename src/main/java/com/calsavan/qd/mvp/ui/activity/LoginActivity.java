/*
 * Login screen. The button stores any non-empty phone text as the session and closes, so the
 * screen that opened it sees isLogin true; empty input only shows a toast.
 */
package com.calsavan.qd.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.calsavan.qd.R;
import com.calsavan.qd.mvp.http.entity.UserSession;
import com.jess.arms.utils.ArmsUtils;

public class LoginActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    TextView phone = findViewById(R.id.et_login_phone);
    findViewById(R.id.btn_login).setOnClickListener(v -> {
      if (phone.length() == 0) {
        ArmsUtils.makeText(this, "请输入手机号");
      } else {
        // The login is stored before finish, so the screen resumed next already sees it.
        UserSession.login(phone.getText().toString());
        finish();
      }
    });
  }
}
