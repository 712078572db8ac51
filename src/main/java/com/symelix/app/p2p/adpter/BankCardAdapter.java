/*
 * Binds a customer's bank cards to list rows and starts the card actions a row offers. getView
 * fills each row from the card list, shows whether the card is the default one, and attaches click
 * listeners that hold the row position. showConfirmDialog hands an action code and a card id to a
 * dialog listener. deleteCard and requestCard post the card id and the current customer id through
 * the owning BankCardManageActivity. The adapter and the handlers it creates share the activity
 * reference taken in the constructor, so the context passed in must be that activity.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.account.bank.BankCardManageActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.BankCardInfo;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.TextViewUtil;
import com.symelix.app.p2p.util.Util;
import com.symelix.app.p2p.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class BankCardAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as the backing list, not a copy, and getCount and getView read it
     * by position.
     */
    ArrayList<BankCardInfo> cards;
    Context context;
    /**
     * This holds the same object as context, cast once so requests and the activity's loading
     * dialog can be reached.
     */
    BankCardManageActivity activity = null;

    public BankCardAdapter(Context context, ArrayList<BankCardInfo> cardList) {
        this.context = context;
        this.cards = cardList;
        // Throws ClassCastException when the context is not a BankCardManageActivity, so the
        // adapter can only be built from that screen.
        this.activity = (BankCardManageActivity) this.context;
    }

    /**
     * Sends a delete for one card with the card id and the signed-in customer's id, tagged
     * DELETECUSTBANK. The response goes to a BankCardSimpleRequestHandler that is given the card
     * id, and the last two arguments pass a flag and a "processing..." text.
     */
    final void deleteCard(String cardId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", cardId);
        // getCustInfo() is read without a null check, so a customer must be signed in before any
        // card request is sent.
        hashMap.put("custId", MyApplication.getInstance().getCustInfo().getId());
        this.activity.sendRequest(ApiEndpoint.DELETECUSTBANK.getUrl(), null, hashMap, "DELETECUSTBANK", new BankCardSimpleRequestHandler(this, this.activity, cardId), true, "正在处理...");
    }

    /**
     * This is the static variant for card requests other than delete. The caller chooses the
     * endpoint URL and request name, and the notice text goes to a BankCardRequestHandler together
     * with the card id. The parameters are the same id/custId pair that deleteCard builds.
     */
    static void requestCard(BankCardAdapter owner, String cardId, String url, String requestName, String notice) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", cardId);
        hashMap.put("custId", MyApplication.getInstance().getCustInfo().getId());
        owner.activity.sendRequest(url, null, hashMap, requestName, new BankCardRequestHandler(owner, owner.activity, cardId, notice), true, "正在处理...");
    }

    /**
     * Builds and shows a confirm/cancel dialog, and hands the action code and card id to the
     * BankCardDialogClickListener that receives its button clicks.
     */
    public void showConfirmDialog(String title, String message, int action, String cardId) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this.context);
        confirmDialog.setTitle(title);
        confirmDialog.setConfirmText(this.context.getString(R.string.confirm));
        confirmDialog.setCancelText(this.context.getString(R.string.cancel));
        confirmDialog.setListener(new BankCardDialogClickListener(this, action, cardId));
        confirmDialog.setMessage(message);
        confirmDialog.create().show();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.cards.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the BankCardInfo, so code that needs the
        // card reads cards.get(position).
        return Integer.valueOf(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    /**
     * A recycled row reuses the holder stored in its tag. A new row inflates
     * bank_card_manage_list_item and caches its seven child views once.
     */
    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        BankCardViewHolder bankCardViewHolder;
        if (view == null) {
            bankCardViewHolder = new BankCardViewHolder(this);
            view = LayoutInflater.from(this.context).inflate(R.layout.bank_card_manage_list_item, null);
            bankCardViewHolder.layout = (LinearLayout) view.findViewById(R.id.bank_card_layout);
            bankCardViewHolder.iconView = (ImageView) view.findViewById(R.id.bank_card_icon);
            bankCardViewHolder.numberView = (TextView) view.findViewById(R.id.bank_card_number);
            bankCardViewHolder.statusView = (TextView) view.findViewById(R.id.bank_card_status);
            bankCardViewHolder.actionView = (TextView) view.findViewById(R.id.bank_card_action);
            bankCardViewHolder.bankView = (TextView) view.findViewById(R.id.bank_card_bank);
            bankCardViewHolder.titleView = (TextView) view.findViewById(R.id.bank_card_title);
            view.setTag(bankCardViewHolder);
        } else {
            bankCardViewHolder = (BankCardViewHolder) view.getTag();
        }
        // Any loading dialog the activity still shows is dismissed each time a row is bound.
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        BankCardInfo bankCardInfo = this.cards.get(i);
        // A card counts as non-default when isDefault is empty, null or "0". Any other value, such
        // as "1", shows the default title and the default action text. Both branches set both
        // texts, so a recycled row never keeps the previous card's labels.
        if ("".equals(bankCardInfo.getIsDefault()) || bankCardInfo.getIsDefault() == null || "0".equals(bankCardInfo.getIsDefault())) {
            bankCardViewHolder.titleView.setText("");
            bankCardViewHolder.actionView.setText(this.context.getResources().getString(R.string.gointosetdefault));
        } else {
            bankCardViewHolder.titleView.setText(this.context.getResources().getString(R.string.account_bank_card_default));
            bankCardViewHolder.actionView.setText(this.context.getResources().getString(R.string.bank_card_default));
        }
        bankCardViewHolder.numberView.setText(TextViewUtil.getBankSlFormt(bankCardInfo.getCardNo()));
        // The bank name field must hold a numeric code, because Integer.parseInt throws
        // NumberFormatException on anything else, including an empty string.
        bankCardViewHolder.iconView.setImageResource(Util.getImageBankId(Integer.parseInt(bankCardInfo.getBankName())));
        // Only the first row is white and every later row is gray. Both branches set a background,
        // so recycled rows are always reset.
        if (i == 0) {
            bankCardViewHolder.layout.setBackgroundResource(R.drawable.edt_shape_white);
        } else {
            bankCardViewHolder.layout.setBackgroundResource(R.drawable.edt_shape_gray);
        }
        // New listeners are made on every bind, so a click sees this row's position and not the
        // position the recycled view was first built for.
        bankCardViewHolder.bankView.setOnClickListener(new BankClickListener(this, i));
        bankCardViewHolder.statusView.setOnClickListener(new DeleteBankCardClickListener(this, i));
        bankCardViewHolder.actionView.setOnClickListener(new DefaultBankCardClickListener(this, i));
        return view;
    }
}
