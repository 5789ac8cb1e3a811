/*
 * Shows each supported language by name and keeps the chosen language code in the adapter itself.
 * A row is marked selected when its code equals that value. Tapping a row replaces the value and
 * rebinds every row, so the old row is cleared and the new one marked.
 */
package com.alledex.mine.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.mine.R;
import com.alledex.mine.model.MLanguageModel;

import org.jetbrains.annotations.NotNull;

/**
 * The languages to choose from; a tapped row becomes the selected one.
 */
public class MLanguageAdapter extends BaseQuickAdapter<MLanguageModel, BaseViewHolder> {

    private String selectedLanguage;

    public MLanguageAdapter(Activity activity) {
        super(R.layout.item_m_language);
    }

    public void setSelectedLanguage(String language) {
        selectedLanguage = language;
    }

    /**
     * The selected language's code, or null when none is.
     */
    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MLanguageModel item) {
        holder.setText(R.id.tv_language, item.getUser_language_name());
        // A language with a null code is never selected, even when selectedLanguage is null as
        // well.
        holder.itemView.setSelected(item.getUser_language() != null && item.getUser_language().equals(selectedLanguage));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full rebind is needed because the previously selected row must also be redrawn
                // as unselected.
                selectedLanguage = item.getUser_language();
                notifyDataSetChanged();
            }
        });
    }
}
