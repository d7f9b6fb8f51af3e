/*
 * Binds an inflated fragment_wallet layout to an object holding its root ConstraintLayout and
 * thirty-five child views as final fields. The children are a LinearLayoutCompat, three
 * ImageViews, a TitleBar, twenty-five TextViews, a CommonShapeButton and four plain Views. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent
 * themselves, and then hand the root to bind. bind resolves every child by ID in one fixed
 * sequence; the first absent ID aborts with a NullPointerException naming that ID. A returned
 * instance therefore has every field set, and the private constructor only stores what bind found.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

/**
 * Instances come only from bind, directly or through inflate, so holding one means the layout
 * contained every required ID with a compatible view type.
 */
public final class FragmentWalletBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It holds the same object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed LinearLayoutCompat, so the view at bottom_layout must be that class or a subclass. A
     * different layout type at that ID fails with ClassCastException inside bind rather than with
     * the missing-view message.
     */
    @NonNull
    public final LinearLayoutCompat bottomLayout;

    @NonNull
    public final ImageView ivBalance;

    @NonNull
    public final ImageView ivTodayInvite;

    @NonNull
    public final ImageView ivTotalInvite;

    @NonNull
    public final TitleBar mTitleBar;

    @NonNull
    public final TextView todayNum;

    @NonNull
    public final TextView totalNum;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalanceTitle;

    @NonNull
    public final TextView tvInviteNum;

    @NonNull
    public final TextView tvMonthPrice;

    @NonNull
    public final TextView tvMonthProfit;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvOrderSettlement;

    @NonNull
    public final TextView tvProfitDetail;

    @NonNull
    public final TextView tvSettledMoney;

    @NonNull
    public final TextView tvSettledMoneyTitle;

    @NonNull
    public final TextView tvTodayInvite;

    @NonNull
    public final TextView tvTodayPrice;

    @NonNull
    public final TextView tvTodayProfit;

    @NonNull
    public final TextView tvTotalInvite;

    @NonNull
    public final TextView tvTotalInviteNum;

    @NonNull
    public final TextView tvTotalMoney;

    @NonNull
    public final TextView tvTotalProfitTitle;

    @NonNull
    public final TextView tvTransactionDetail;

    @NonNull
    public final TextView tvUserList;

    @NonNull
    public final TextView tvWaitMoney;

    @NonNull
    public final TextView tvWaitMoneyTitle;

    /**
     * Declared as CommonShapeButton despite the tv prefix, so the layout must place that widget
     * class at tv_withdrawal. A plain TextView there would break the assignment in bind.
     */
    @NonNull
    public final CommonShapeButton tvWithdrawal;

    @NonNull
    public final TextView tvYesterdayPrice;

    @NonNull
    public final TextView tvYesterdayProfit;

    /**
     * The four divider fields are typed as plain View, so any widget class at these IDs is
     * accepted. Their lookups fail only when the ID is absent.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    /**
     * Parameter order must match the argument order in bind exactly. Twenty-five of the parameters
     * share the TextView type, so swapping two adjacent arguments still compiles but silently
     * assigns the wrong view to a field.
     */
    private FragmentWalletBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat bottomLayout, @NonNull ImageView ivBalance,
            @NonNull ImageView ivTodayInvite, @NonNull ImageView ivTotalInvite,
            @NonNull TitleBar mTitleBar, @NonNull TextView todayNum, @NonNull TextView totalNum,
            @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle,
            @NonNull TextView tvInviteNum, @NonNull TextView tvMonthPrice,
            @NonNull TextView tvMonthProfit, @NonNull TextView tvOrder,
            @NonNull TextView tvOrderSettlement, @NonNull TextView tvProfitDetail,
            @NonNull TextView tvSettledMoney, @NonNull TextView tvSettledMoneyTitle,
            @NonNull TextView tvTodayInvite, @NonNull TextView tvTodayPrice,
            @NonNull TextView tvTodayProfit, @NonNull TextView tvTotalInvite,
            @NonNull TextView tvTotalInviteNum, @NonNull TextView tvTotalMoney,
            @NonNull TextView tvTotalProfitTitle, @NonNull TextView tvTransactionDetail,
            @NonNull TextView tvUserList, @NonNull TextView tvWaitMoney,
            @NonNull TextView tvWaitMoneyTitle, @NonNull CommonShapeButton tvWithdrawal,
            @NonNull TextView tvYesterdayPrice, @NonNull TextView tvYesterdayProfit,
            @NonNull View viewLine, @NonNull View viewLine2, @NonNull View viewLine3,
            @NonNull View viewLine4) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.ivBalance = ivBalance;
        this.ivTodayInvite = ivTodayInvite;
        this.ivTotalInvite = ivTotalInvite;
        this.mTitleBar = mTitleBar;
        this.todayNum = todayNum;
        this.totalNum = totalNum;
        this.tvBalance = tvBalance;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvInviteNum = tvInviteNum;
        this.tvMonthPrice = tvMonthPrice;
        this.tvMonthProfit = tvMonthProfit;
        this.tvOrder = tvOrder;
        this.tvOrderSettlement = tvOrderSettlement;
        this.tvProfitDetail = tvProfitDetail;
        this.tvSettledMoney = tvSettledMoney;
        this.tvSettledMoneyTitle = tvSettledMoneyTitle;
        this.tvTodayInvite = tvTodayInvite;
        this.tvTodayPrice = tvTodayPrice;
        this.tvTodayProfit = tvTodayProfit;
        this.tvTotalInvite = tvTotalInvite;
        this.tvTotalInviteNum = tvTotalInviteNum;
        this.tvTotalMoney = tvTotalMoney;
        this.tvTotalProfitTitle = tvTotalProfitTitle;
        this.tvTransactionDetail = tvTransactionDetail;
        this.tvUserList = tvUserList;
        this.tvWaitMoney = tvWaitMoney;
        this.tvWaitMoneyTitle = tvWaitMoneyTitle;
        this.tvWithdrawal = tvWithdrawal;
        this.tvYesterdayPrice = tvYesterdayPrice;
        this.tvYesterdayProfit = tvYesterdayProfit;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, which is what a fragment hands back as
        // its content view.
        return rootView;
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout parameters on the root element of fragment_wallet are
        // dropped by the inflater. Use the three-argument form when those parameters matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater never attaches. The parent only
        // supplies LayoutParams here, and attaching happens through addView below. attachToParent
        // set to true with a null parent therefore throws NullPointerException on that call.
        View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalletBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight past the constructor call to the
        // error path. The local id survives the jump and still holds the ID most recently tried.
        missingId: {
            // The lookup order here decides which ID is reported when several are missing. For
            // example, if both bottom_layout and view_line4 are absent, the exception names
            // bottom_layout, because it is tried first.
            id = R.id.bottom_layout;
            LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.iv_balance;
            ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
            if (ivBalance == null) {
                break missingId;
            }

            id = R.id.iv_today_invite;
            ImageView ivTodayInvite = ViewBindings.findChildViewById(rootView, id);
            if (ivTodayInvite == null) {
                break missingId;
            }

            id = R.id.iv_total_invite;
            ImageView ivTotalInvite = ViewBindings.findChildViewById(rootView, id);
            if (ivTotalInvite == null) {
                break missingId;
            }

            // TitleBar comes from the shared base widget package. The view at mTitleBar must be
            // that class, or the assignment throws ClassCastException before the null check runs.
            id = R.id.mTitleBar;
            TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.todayNum;
            TextView todayNum = ViewBindings.findChildViewById(rootView, id);
            if (todayNum == null) {
                break missingId;
            }

            id = R.id.totalNum;
            TextView totalNum = ViewBindings.findChildViewById(rootView, id);
            if (totalNum == null) {
                break missingId;
            }

            // Resource IDs in this layout mix snake_case, such as tv_balance, and camelCase, such
            // as tvSettledMoney, while the fields are all camelCase. When renaming a view, change
            // both the R.id reference and the field, because neither is derived from the other at
            // runtime.
            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_balance_title;
            TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTitle == null) {
                break missingId;
            }

            id = R.id.tv_invite_num;
            TextView tvInviteNum = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteNum == null) {
                break missingId;
            }

            id = R.id.tv_month_price;
            TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthPrice == null) {
                break missingId;
            }

            id = R.id.tv_month_profit;
            TextView tvMonthProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthProfit == null) {
                break missingId;
            }

            id = R.id.tv_order;
            TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
                break missingId;
            }

            id = R.id.tv_order_settlement;
            TextView tvOrderSettlement = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderSettlement == null) {
                break missingId;
            }

            id = R.id.tv_profit_detail;
            TextView tvProfitDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitDetail == null) {
                break missingId;
            }

            // Unlike the neighbouring snake_case IDs, this ID is spelled exactly as the field, so
            // R.id.tvSettledMoney must match the android:id in the layout character for character.
            id = R.id.tvSettledMoney;
            TextView tvSettledMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvSettledMoney == null) {
                break missingId;
            }

            id = R.id.tvSettledMoneyTitle;
            TextView tvSettledMoneyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSettledMoneyTitle == null) {
                break missingId;
            }

            id = R.id.tv_today_invite;
            TextView tvTodayInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayInvite == null) {
                break missingId;
            }

            id = R.id.tv_today_price;
            TextView tvTodayPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayPrice == null) {
                break missingId;
            }

            id = R.id.tv_today_profit;
            TextView tvTodayProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayProfit == null) {
                break missingId;
            }

            id = R.id.tv_total_invite;
            TextView tvTotalInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalInvite == null) {
                break missingId;
            }

            id = R.id.tv_total_invite_num;
            TextView tvTotalInviteNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalInviteNum == null) {
                break missingId;
            }

            // This ID mixes both styles (tv_totalMoney), yet it still maps to the field
            // tvTotalMoney. A layout edit that normalises the ID to tv_total_money would break
            // compilation here until this reference is updated.
            id = R.id.tv_totalMoney;
            TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.tv_total_profit_title;
            TextView tvTotalProfitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalProfitTitle == null) {
                break missingId;
            }

            id = R.id.tv_transaction_detail;
            TextView tvTransactionDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionDetail == null) {
                break missingId;
            }

            id = R.id.tv_user_list;
            TextView tvUserList = ViewBindings.findChildViewById(rootView, id);
            if (tvUserList == null) {
                break missingId;
            }

            id = R.id.tvWaitMoney;
            TextView tvWaitMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitMoney == null) {
                break missingId;
            }

            id = R.id.tvWaitMoneyTitle;
            TextView tvWaitMoneyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitMoneyTitle == null) {
                break missingId;
            }

            // Same ID-to-field pairing as the other lookups. The CommonShapeButton type on the
            // local variable is what forces the layout widget at tv_withdrawal to be that class.
            id = R.id.tv_withdrawal;
            CommonShapeButton tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawal == null) {
                break missingId;
            }

            id = R.id.tv_yesterday_price;
            TextView tvYesterdayPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvYesterdayPrice == null) {
                break missingId;
            }

            id = R.id.tv_yesterday_profit;
            TextView tvYesterdayProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvYesterdayProfit == null) {
                break missingId;
            }

            // These four View lookups are last in the sequence. A missing divider is therefore
            // reported only when every text, image and button lookup above it has succeeded.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.view_line3;
            View viewLine3 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine3 == null) {
                break missingId;
            }

            id = R.id.view_line4;
            View viewLine4 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine4 == null) {
                break missingId;
            }

            // Reached only when all thirty-five lookups returned non-null. The cast of rootView
            // throws ClassCastException if bind was given anything other than a ConstraintLayout,
            // including a view whose children did match.
            return new FragmentWalletBinding((ConstraintLayout) rootView, bottomLayout, ivBalance,
                    ivTodayInvite, ivTotalInvite, mTitleBar, todayNum, totalNum, tvBalance,
                    tvBalanceTitle, tvInviteNum, tvMonthPrice, tvMonthProfit, tvOrder,
                    tvOrderSettlement, tvProfitDetail, tvSettledMoney, tvSettledMoneyTitle,
                    tvTodayInvite, tvTodayPrice, tvTodayProfit, tvTotalInvite, tvTotalInviteNum,
                    tvTotalMoney, tvTotalProfitTitle, tvTransactionDetail, tvUserList, tvWaitMoney,
                    tvWaitMoneyTitle, tvWithdrawal, tvYesterdayPrice, tvYesterdayProfit, viewLine,
                    viewLine2, viewLine3, viewLine4);
        }
        // getResourceName maps the integer ID back to its package:type/entry name, so a missing
        // tv_withdrawal produces a message ending in id/tv_withdrawal. The exception type is
        // NullPointerException even though nothing was dereferenced, so callers catching failures
        // from bind must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
