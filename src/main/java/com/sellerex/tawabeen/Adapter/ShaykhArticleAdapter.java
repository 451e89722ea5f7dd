/*
 * Lists shaykhs for the article section by name, with "  (DB)" appended to each name. Tapping the
 * row or its button first stores the position through DataEngine.setShaykhSelected. It then checks
 * Bayanat.starterFlag: when the flag is false it opens the Bayan/Article dialog, and when it is
 * true it opens articles directly through ActivityLaunchManager.launchArticles. Choosing a dialog
 * option sets the flag, dismisses the dialog and calls WebServiceApi.getbayans or getArticles, so
 * later taps skip the dialog. The context must be an Activity.
 */
package com.sellerex.tawabeen.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellerex.tawabeen.Data.ShaykhArticle;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.UI.Bayanat;
import com.sellerex.tawabeen.Webservice.DataEngine;
import com.sellerex.tawabeen.Webservice.WebServiceApi;
import com.sellerex.tawabeen.utils.ActivityLaunchManager;

import java.util.ArrayList;

public class ShaykhArticleAdapter extends ArrayAdapter<ShaykhArticle> {
    private int _layoutResourceId;
    private Context _context;
    private ArrayList<ShaykhArticle> _article;
    /**
     * Dialog item order: index 0 is Bayan and index 1 is Article, as matched in showAlert.
     */
    private String[] options = {"Bayan", "Article"};

    public ShaykhArticleAdapter(Context context, int layoutResourceId, ArrayList<ShaykhArticle> _article) {
        super(context, layoutResourceId, _article);
        this._context = context;
        this._layoutResourceId = layoutResourceId;
        this._article = _article;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ArticleHolder holder;

        if (row == null) {
            LayoutInflater inflater = ((Activity) _context).getLayoutInflater();
            row = inflater.inflate(_layoutResourceId, parent, false);
            holder = new ArticleHolder();
            holder.txtShaykhName = (TextView) row.findViewById(R.id.shaykh_name);
            holder.top_layout = (RelativeLayout) row.findViewById(R.id.top_layout);
            holder.btnnext = (TextView) row.findViewById(R.id.bayan_btn);
            row.setTag(holder);
        } else {
            holder = (ArticleHolder) row.getTag();
        }

        ShaykhArticle article = _article.get(position);
        // The name is shown with "  (DB)" appended.
        holder.txtShaykhName.setText(article.getName() + "  (DB)");
        holder.btnnext.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The selection is stored before branching, so both the dialog path and the direct
                // launch see the tapped position.
                DataEngine.setShaykhSelected(position);
                if (!Bayanat.starterFlag) {
                    showAlert();
                } else {
                    // Once the flag is set, taps skip the dialog and open the articles screen at
                    // once.
                    ActivityLaunchManager.launchArticles((Activity) _context);
                }

            }
        });
        // The whole row behaves exactly like the button.
        holder.top_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DataEngine.setShaykhSelected(position);
                if (!Bayanat.starterFlag) {
                    showAlert();
                } else {
                    ActivityLaunchManager.launchArticles((Activity) _context);
                }
            }
        });
        return row;
    }

    private void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        // setCustomTitle below replaces this plain title, so the inflated view is what is shown.
        builder.setTitle("Select");

        View viewTitle = ((Activity) _context).getLayoutInflater().inflate(R.layout.custom_dialog_title, null);
        builder.setCustomTitle(viewTitle);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                // Here position is the chosen dialog option, 0 or 1.
                if (position == 0) {
                    Bayanat.starterFlag = true;
                    dialogInterface.dismiss();
                    WebServiceApi.getbayans((Activity) _context);

                } else if (position == 1) {
                    Bayanat.starterFlag = true;
                    dialogInterface.dismiss();
                    WebServiceApi.getArticles((Activity) _context);

                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ArticleHolder {
        TextView txtShaykhName;
        RelativeLayout top_layout;
        TextView btnnext;

    }
}
