/*
 * Top-level data-binding adapters that turn plan fields, mostly string flags and amount strings,
 * into TextView text, visibility and strike-through, and into ConstraintLayout backgrounds. Each
 * adapter reads only its own bound values and the view's resources, so no state is shared between
 * them and their call order does not matter. Flags are compared against "1" or "Y", and amounts
 * are prefixed with the rupayy string resource.
 */
package spice.mudra.prefferedplan.model

import android.graphics.Color
import android.graphics.Paint
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

import `in`.calnoria.R

import java.util.Locale

import spice.mudra.gmspice.stagestepper.fromHtml


@BindingAdapter("recommendedVisibility")
fun recommendedVisibility(view: TextView, isRecommended: String) {
    // The check is exact and case-sensitive, so any value other than "1", including an empty
    // string, gives GONE and frees the view's layout space.
    view.visibility = if (isRecommended.equals("1")) VISIBLE else GONE
}

@BindingAdapter("isRecommendBackground", "isActiveBackground")
fun addBackground(view: ConstraintLayout, isRecommendBackground: String, isActiveBackground: String?) {

    // Recommended wins over active: "1" gives the gradient border whatever isActiveBackground
    // holds. Only a non-recommended plan whose active flag is "Y" (any case) gets the green
    // border. Everything else, including a null active flag, gets the grey border.
    if (isRecommendBackground == "1") {
        view.background = view.context.resources.getDrawable(R.drawable.rounded_gradient_border, null)
    } else if (isRecommendBackground == "1" && isActiveBackground != null && isActiveBackground.equals("Y", true)) {
        view.background = view.context.resources.getDrawable(R.drawable.rounded_gradient_border, null)
    } else if (isRecommendBackground != "1" && isActiveBackground != null && isActiveBackground.equals("Y", true)) {
        view.background = view.context.resources.getDrawable(R.drawable.green_corner_rounded, null)
    } else {
        view.background = view.context.resources.getDrawable(R.drawable.rounded_grey_border, null)
    }
}

@BindingAdapter("backgroundColorBinding")
fun backgroundColorBinding(view: ConstraintLayout, color: String) {
    // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the bound
    // value must be a colour string such as "#RRGGBB".
    view.setBackgroundColor(Color.parseColor(color))
}

@BindingAdapter("setStrike")
fun setStrike(view: TextView, isStrike: String) {
    // "Y" matches in any case. Setting or clearing only the strike-through bit leaves the view's
    // other paint flags untouched, and the start-side icon is swapped to match.
    if (isStrike.equals("Y", true)) {
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_white, 0, 0, 0);
    } else {
        view.paintFlags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked_white, 0, 0, 0);
    }
}


@BindingAdapter("addAmount")
fun addAmount(view: TextView, planAmount: String?) {
    // A null amount becomes empty, so "500" shows as rupayy + "500/" and null shows as rupayy +
    // "/".
    view.text = view.context.getString(R.string.rupayy) + (planAmount ?: "") + "/"
}

@BindingAdapter("addPlanRate")
fun addPlanRate(view: TextView, planRate: String?) {
    view.text =
        view.context.getString(R.string.rupayy) + planRate + "/" + "day"
}

@BindingAdapter(
    "isNote",
    "isPerDay",
    "perDayPlanRate",
    "perMonthPlanRate"
)
/**
 * This overload shares its name with the single-attribute addPlanRate, and data binding picks
 * between them by the attribute set used in the layout.
 */
fun addPlanRate(
    view: TextView,
    isNote: Boolean,
    isPerDay: Boolean,
    perDayPlanRate: String?,
    perMonthPlanRate: String?
) {
    // With isNote set, the amount_will_deduct format is filled with the currency, the chosen rate
    // and "daily" or "monthly", then parsed as HTML. Without it, a short label such as rupayy +
    // "20/day" is shown.
    if (isNote) {
        if (isPerDay) {
            view.text = fromHtml(
                String.format(
                    view.context.getString(R.string.amount_will_deduct),
                    view.context.getString(R.string.rupayy),
                    perDayPlanRate,
                    "daily"
                )
            )
        } else {
            view.text = fromHtml(
                String.format(
                    view.context.getString(R.string.amount_will_deduct),
                    view.context.getString(R.string.rupayy),
                    perMonthPlanRate,
                    "monthly"
                )
            )
        }
    } else {
        if (isPerDay) view.text =
            view.context.getString(R.string.rupayy) + perDayPlanRate + "/" + "day" else view.text =
            view.context.getString(R.string.rupayy) + perMonthPlanRate + "/" + "month"
    }
}

@BindingAdapter("planNotes")
fun planNotes(view: TextView, validity: String?) {
    // A null validity leaves the current text as it is. For example, "6" becomes "6 " followed by
    // label_month.
    if (validity != null) {
        view.text = validity + " " + view.context.getString(R.string.label_month)
    }
}

@BindingAdapter("addPaidAmount")
fun addPaidAmount(view: TextView, planAmount: String?) {
    // A null amount is formatted as an empty string rather than failing.
    view.text = String.format(
        view.context.getString(R.string.amount_paid),
        view.context.getString(R.string.rupayy),
        planAmount ?: ""
    )
}

@BindingAdapter("addExpireDate")
fun addExpireDate(view: TextView, expireDate: String?) {
    view.text = String.format(
        view.context.getString(R.string.plan_expiring),
        expireDate ?: ""
    )
}

@BindingAdapter("addActivePlan")
fun addActivePlan(view: TextView, isActive: String?) {
    if (isActive != null && isActive == "Y") {
        view.visibility = VISIBLE
    } else {
        view.visibility = GONE
    }
}

@BindingAdapter("addDiscountPerMonth")
fun addDiscountPerMonth(view: TextView, discount: String?) {
    // The month label is lowercased with Locale.ROOT so that its casing does not depend on the
    // device locale.
    view.text =
        view.context.getString(R.string.rupayy) + discount + "/" + view.context.getString(R.string.label_month).lowercase(
            Locale.ROOT
        )
}

@BindingAdapter("validityMonth")
fun validityMonth(view: TextView, validity: String?) {
    if (validity != null) {
        view.text = validity + " " + view.context.getString(R.string.label_month)
    }
}

@BindingAdapter("addDiscountPercentage")
fun addDiscountPercentage(view: TextView, discount: String?) {
    // Returning early on null keeps whatever text the view already shows.
    if (discount == null) return
    view.text = view.context.getString(R.string.save_upto) + " " + discount
}
