/* Replacement for the rating dialog library's listener. */
package com.stepstone.apprating.listener;

public interface RatingDialogListener {
    void onNegativeButtonClicked();

    void onNeutralButtonClicked();

    void onPositiveButtonClicked(int rate, String comment);
}
