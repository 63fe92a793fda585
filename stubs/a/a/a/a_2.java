/*
 * Replacement for the rating dialog library's dialog: it shows the title, the description, one
 * star for each note and the three buttons of the Serializable "data" argument, and hands the
 * choice to the host activity's RatingDialogListener.
 */
package a.a.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.stepstone.apprating.listener.RatingDialogListener;

public class a_2 extends DialogFragment {
    private int rating;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        b_2 data = (b_2) getArguments().getSerializable("data");
        RatingDialogListener listener = (RatingDialogListener) getActivity();
        rating = data.b;
        LinearLayout stars = new LinearLayout(getActivity());
        for (int i = 0; i < data.s.size(); i++) {
            Button star = new Button(getActivity());
            star.setText(data.s.get(i));
            int value = i + 1;
            star.setOnClickListener(view -> {
                rating = value;
                for (int k = 0; k < stars.getChildCount(); k++) {
                    stars.getChildAt(k).setBackgroundColor(k < rating && data.k != 0
                            ? getActivity().getColor(data.k) : Color.LTGRAY);
                }
            });
            stars.addView(star);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(text(data.f_3))
                .setMessage(text(data.g))
                .setView(stars)
                .setPositiveButton(text(data.c), (dialog, which) -> listener.onPositiveButtonClicked(rating, ""))
                .setNegativeButton(text(data.d), (dialog, which) -> listener.onNegativeButtonClicked())
                .setNeutralButton(text(data.e), (dialog, which) -> listener.onNeutralButtonClicked())
                .create();
    }

    private String text(j text) {
        return text.b != 0 ? getString(text.b) : text.a;
    }
}
