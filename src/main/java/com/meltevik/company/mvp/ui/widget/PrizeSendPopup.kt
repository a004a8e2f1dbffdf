/*
 * Shows a popup for one special reward, with its prize, rule, category and date range filled into
 * the views of layout_prize_send_pop. It then animates those views in and sets up the close
 * button. The init block looks up views by id, so it relies on the content view from
 * onCreateContentView already being in place. A close click is reported to WmdaAgent before the
 * popup is dismissed.
 */
package com.meltevik.company.mvp.ui.widget

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.SpecialReward
import com.dortefen.wmda.autobury.WmdaAgent
import razerdp.basepopup.BasePopupWindow

class PrizeSendPopup(context: Context, specialReward: SpecialReward) : BasePopupWindow(context) {
    init {
        var ivPopClose: ImageView = findViewById(R.id.iv_pop_close)
        var tvRewardKind: TextView = findViewById(R.id.tv_reward_kind)
        var tvRewardRule: TextView = findViewById(R.id.tv_reward_rule)
        var tvRewardDes: TextView = findViewById(R.id.tv_reward_des)
        var tvRewardDate: TextView = findViewById(R.id.tv_reward_date)
        var llContent: LinearLayout = findViewById(R.id.llContent)
        tvRewardKind.text = specialReward.prize
        tvRewardRule.text = specialReward.rule
        tvRewardDes.text = specialReward.category
        // For example, a start_date of A and an end_date of B render as "活动时间:  A～B".
        tvRewardDate.text = "活动时间:  ${specialReward.start_date}～${specialReward.end_date}"

        var alphaAnimation: AlphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 200
        alphaAnimation.fillAfter = true

        // Slides up from 30% of the parent's height below its place to its resting position while
        // fading in. AnimationSet(false) lets each child keep its own interpolator.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.3f,
                Animation.RELATIVE_TO_PARENT, 0f)
        translateAnimation.duration = 200
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)

        // The same 200 ms set drives both the content block and the prize text, so they enter
        // together.
        llContent.startAnimation(animationSet)
        tvRewardKind.startAnimation(animationSet)


        // A slower 500 ms copy of the fade-and-slide lets the rule text settle after the other
        // views.
        val alphaAnimation1: AlphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation1.duration = 500
        alphaAnimation1.fillAfter = true

        val translateAnimation1 = TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.3f,
                Animation.RELATIVE_TO_PARENT, 0f)
        translateAnimation1.duration = 500
        val animationSet1 = AnimationSet(false)
        animationSet1.addAnimation(alphaAnimation1)
        animationSet1.addAnimation(translateAnimation1)

        tvRewardRule.startAnimation(animationSet1)

        ivPopClose.setOnClickListener(View.OnClickListener {
            WmdaAgent.onViewClick(it)
            dismiss()
        })
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.layout_prize_send_pop)
}
