/*
 * Shows a login form whose button becomes clickable only when the account is non-empty and the
 * trimmed password is 6 to 12 characters long. The last account saved in shared preferences is
 * filled in at start. Dagger injects the presenter in setupActivityComponent; the button then
 * hands account and password to presenter.login, and the presenter reports back through
 * showLoading, hideLoading, showMessage, launchActivity and killMyself. A checkbox switches
 * password masking, and the privacy line opens WebActivity with a title and a URL.
 */
package com.meltevik.company.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.app.GlobalConfiguration
import com.meltevik.company.app.util.StatusBarHelper
import com.meltevik.company.di.component.DaggerLoginComponent
import com.meltevik.company.mvp.contract.UserContract
import com.meltevik.company.mvp.presenter.LoginPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.utils.SharedPrefsUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.activity_login.*

/**
 * @描述： 机构登录
 */
class LoginActivity : BaseActivity<LoginPresenter>(), UserContract.UserView {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component from the app-wide AppComponent plus a module holding this view, so
        // the injected presenter can call back into this activity.
        val loginComponent = DaggerLoginComponent.builder().appComponent(appComponent).loginModule(com.meltevik.company.di.provider.LoginPresenter(this)).build()
        loginComponent.inject(this)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        Toast.makeText(getOurActivity(), message, Toast.LENGTH_SHORT).show()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun initView(bundle: Bundle?): Int {
        return R.layout.activity_login
    }

    override fun initData(bundle: Bundle?) {
        StatusBarHelper.setStatusBarColor(this, R.color.transparent_abs)
        // With no saved value the default is returned, the emptiness check below skips setText,
        // and the field stays blank.
        val account = SharedPrefsUtils.getString2("ORG_ADMIN_LOGIN_USER_NAME", CompanyApplication.instance, "ORG_ADMIN_LOGIN_USER_NAME", "") as CharSequence?
        if (!TextUtils.isEmpty(account)) {
            et_phone.setText(account)
        }

        var btnLogin = btn_login as Button
        // Starts not clickable because the password field is empty, so its length of 0 already
        // fails the 6 to 12 rule.
        btnLogin.isClickable = false
        // Both watchers run the same check, so editing either field re-evaluates the button. For
        // example, account "abc" with a 5-character password stays disabled, a sixth character
        // enables it, and a thirteenth disables it again.
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                var acount = et_phone.text.toString().trim()
                var pasd = et_password.text.toString().trim()
                var pasdLength = pasd.length

                // Length is measured after trim, so leading or trailing spaces do not count toward
                // the 6 to 12 range.
                if (TextUtils.isEmpty(acount) || pasdLength < 6 || pasdLength > 12) {
                    btn_login.isClickable = false
                    // The background drawable changes together with the clickable flag, so the
                    // button's look matches its state.
                    btn_login.setBackgroundResource(R.drawable.bg_red_f7_radius)
                } else {
                    btn_login.isClickable = true
                    btn_login.setBackgroundResource(R.drawable.bg_red_prim_radius)
                }

            }

            override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

        })

        et_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                var acount = et_phone.text.toString().trim()
                var pasd = et_password.text.toString().trim()
                var pasdLength = pasd.length

                if (TextUtils.isEmpty(acount) || pasdLength < 6 || pasdLength > 12) {
                    btn_login.isClickable = false
                    btn_login.setBackgroundResource(R.drawable.bg_red_f7_radius)
                } else {
                    btn_login.isClickable = true
                    btn_login.setBackgroundResource(R.drawable.bg_red_prim_radius)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

        })

        // Checked applies PasswordTransformationMethod, which masks the text; unchecked applies
        // HideReturnsTransformationMethod, which shows it in plain form.
        cb_psw_show.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                et_password.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
        }

        btn_login.setOnClickListener {
            var account = et_phone.text.toString()
            var password = et_password.text.toString()
            // This check covers emptiness only. If either field is empty, login_empty_tip is shown
            // instead of calling the presenter; if the presenter is null, nothing happens.
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                presenter?.login(account, password)
            } else {
                Toast.makeText(getOurActivity(), resources.getString(R.string.login_empty_tip), Toast.LENGTH_SHORT).show()
            }
        }

        var tvp = findViewById<TextView>(R.id.tvPrivacyPolicy)
        // Html.fromHtml renders the font tag, so only the bracketed agreement title appears in
        // red.
        tvp.text = Html.fromHtml("登录即代表您同意<font color='#eb2e2e'>《用户协议与隐私政策》</font>")

        findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener{
            startActivity(Intent(getOurActivity(),WebActivity::class.java).apply {
                putExtra("WEB_TITLE", "隐私协议")
                // The privacy page address passes through GlobalConfiguration.serverUrl and
                // reaches WebActivity in the WEB_URL extra, with WEB_TITLE as its title.
                putExtra("WEB_URL", GlobalConfiguration.serverUrl("https://privacy.example/static/html/privacy_policy.html"))
            })
        }

    }
}
