/*
 * Handles a tap on a quinella row. It flips the row's isQuinellaOpen flag and, when quinella text
 * exists, loads the quinella and quinella-place HTML with their English titles replaced by
 * localized string resources. It then shows the quinella group or the horse group to match the
 * flag. The context comes through a Kotlin ObjectRef, so whatever context the ref holds when the
 * tap happens is used.
 */
package app.talbedex.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.torderix.hkandroid.R;

import app.event.ExtensionsKt;
import app.galvotra.model.DividendsModel;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.List;

public final class QuinellaClick implements View.OnClickListener {
    public final RaceResultAdapter adapter;
    public final RaceResultAdapter.ItemViewHolder holder;
    public final Ref.ObjectRef<Context> context;

    @Override
    public final void onClick(View view) {
        RaceResultAdapter adapter = this.adapter;
        RaceResultAdapter.ItemViewHolder holder = this.holder;
        Ref.ObjectRef<Context> context = this.context;
        List<DividendsModel> items = adapter.items;
        RaceResultAdapter.QuinellaViewHolder quinellaHolder = (RaceResultAdapter.QuinellaViewHolder) holder;
        DividendsModel model = items.get(quinellaHolder.getAdapterPosition());
        // XOR with true flips the flag, turning false into true and true into false.
        // ToggleVisibilityClick flips the same field.
        model.isQuinellaOpen ^= true;
        Log.e("TAG", model.quinella.getQuinelaBF());
        // With an empty quinella text no HTML is loaded on this tap, but the groups below still
        // switch.
        if (model.quinella.getQuinelaBF().length() > 0) {
            String text = model.quinella.getQuinelaBF();
            String quinella = context.element.getResources().getString(R.string.quinella);
            // The replacement is case-sensitive, since ignoreCase is false, so only the exact word
            // Quinella changes. For example, Quinella 3-7 becomes the localized quinella title
            // followed by 3-7.
            String quinellaText = StringsKt.replace(text, "Quinella", quinella, false);
            String placeText = model.quinella.getQuinelaPlaceBF();
            String quinellaPlace = context.element.getResources().getString(R.string.quinella_place);
            // Here the two-word phrase Quinella Place is matched as one unit and replaced by the
            // quinella_place string.
            String quinellaPlaceText = StringsKt.replace(placeText, "Quinella Place", quinellaPlace, false);
            String placeTitle = context.element.getResources().getString(R.string.quinella_place);
            quinellaHolder.loadQuinellaHtml(quinellaText, quinellaPlaceText, placeTitle);
        }
        if (model.isQuinellaOpen) {
            ExtensionsKt.makeVisible(quinellaHolder.quinellaGroup);
            ExtensionsKt.makeGone(quinellaHolder.horseGroup);
        } else {
            ExtensionsKt.makeVisible(quinellaHolder.horseGroup);
            ExtensionsKt.makeGone(quinellaHolder.quinellaGroup);
        }
    }

    public QuinellaClick(RaceResultAdapter adapter, RaceResultAdapter.ItemViewHolder holder, Ref.ObjectRef<Context> context) {
        this.adapter = adapter;
        this.holder = holder;
        this.context = context;
    }
}
