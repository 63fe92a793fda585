/*
 * Replacement for the rating dialog library's dialog: it shows the title, the description, one
 * star for each note and the three buttons of the Serializable "data" argument, and hands the
 * choice to the host activity's RatingDialogListener.
 */
package com.stepstone.apprating;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.stepstone.apprating.listener.RatingDialogListener;

public class AppRatingDialogFragment extends DialogFragment {
    private int rating;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppRatingDialog.Builder.Data data = (AppRatingDialog.Builder.Data) getArguments().getSerializable("data");
        RatingDialogListener listener = (RatingDialogListener) getActivity();
        rating = data.defaultRating;
        LinearLayout stars = new LinearLayout(getActivity());
        // Stars come from the count of notes, not from numberOfStars as in the library.
        for (int i = 0; i < data.noteDescriptions.size(); i++) {
            Button star = new Button(getActivity());
            star.setText(data.noteDescriptions.get(i));
            int value = i + 1;
            star.setOnClickListener(view -> {
                rating = value;
                for (int k = 0; k < stars.getChildCount(); k++) {
                    stars.getChildAt(k).setBackgroundColor(k < rating && data.starColorResId != 0
                            ? getActivity().getColor(data.starColorResId) : Color.LTGRAY);
                }
            });
            stars.addView(star);
        }
        // No comment box is shown; the positive button always passes an empty comment, not the
        // typed one as in the library.
        return new AlertDialog.Builder(getActivity())
                .setTitle(text(data.title))
                .setMessage(text(data.description))
                .setView(stars)
                .setPositiveButton(text(data.positiveButtonText), (dialog, which) -> listener.onPositiveButtonClicked(rating, ""))
                .setNegativeButton(text(data.negativeButtonText), (dialog, which) -> listener.onNegativeButtonClicked())
                .setNeutralButton(text(data.neutralButtonText), (dialog, which) -> listener.onNeutralButtonClicked())
                .create();
    }

    private String text(StringValue text) {
        return text.textResId != 0 ? getString(text.textResId) : text.text;
    }
}
