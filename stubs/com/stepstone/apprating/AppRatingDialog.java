/*
 * Replacement for the rating dialog library's builder; its Data holds the dialog's settings.
 * Arguments left null take their defaults; bit 0 of the mask takes numberOfStars' default.
 */
package com.stepstone.apprating;

import java.io.Serializable;
import java.util.ArrayList;

public class AppRatingDialog {
    public static class Builder {
        public static class Data implements Serializable {
            public int numberOfStars;
            public int defaultRating;
            public StringValue positiveButtonText;
            public StringValue negativeButtonText;
            public StringValue neutralButtonText;
            public StringValue title;
            public StringValue description;
            public boolean commentInputEnabled;
            public int starColorResId;
            public int noteDescriptionTextColor;
            public int titleTextColorResId;
            public int descriptionTextColorResId;
            public int commentBackgroundColorResId;
            public ArrayList<String> noteDescriptions;

            /**
             * Drops the default comment, the hint, the hint and comment text colours, the window
             * animation and both cancel settings, all of which the library's dialog uses.
             */
            public Data(int numberOfStars, int defaultRating, StringValue positiveButtonText,
                        StringValue negativeButtonText, StringValue neutralButtonText, StringValue title,
                        StringValue description, String defaultComment, String hint, boolean commentInputEnabled,
                        int starColorResId, int noteDescriptionTextColor, int titleTextColorResId,
                        int descriptionTextColorResId, int hintTextColorResId, int commentTextColorResId,
                        int commentBackgroundColorResId, int windowAnimationResId, ArrayList<String> noteDescriptions,
                        Object cancelable, Object canceledOnTouchOutside, int mask) {
                // Only bit 0 of the mask is read here; bits for the other arguments change
                // nothing.
                this.numberOfStars = (mask & 1) != 0 ? 6 : numberOfStars;
                this.defaultRating = defaultRating;
                this.positiveButtonText = text(positiveButtonText);
                this.negativeButtonText = text(negativeButtonText);
                this.neutralButtonText = text(neutralButtonText);
                this.title = text(title);
                this.description = text(description);
                this.commentInputEnabled = commentInputEnabled;
                this.starColorResId = starColorResId;
                this.noteDescriptionTextColor = noteDescriptionTextColor;
                this.titleTextColorResId = titleTextColorResId;
                this.descriptionTextColorResId = descriptionTextColorResId;
                this.commentBackgroundColorResId = commentBackgroundColorResId;
                this.noteDescriptions = noteDescriptions != null ? noteDescriptions : new ArrayList<>();
            }

            private static StringValue text(StringValue given) {
                return given != null ? given : new StringValue();
            }
        }
    }
}
