package io.intrepid.sonde.screens.exercises;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.models.ExerciseTypeEnum;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * One card per exercise that can be started on its own. A tap on a card emits its type.
 */
class ExercisesAdapter extends RecyclerView.Adapter<ExercisesAdapter.ViewHolder> {
    /**
     * The types ExercisesPresenter opens. The other types are reached only inside an exercise set.
     */
    private static final ExerciseTypeEnum[] EXERCISE_TYPES = {
            ExerciseTypeEnum.BASELINE, ExerciseTypeEnum.PASSAGE_READING, ExerciseTypeEnum.CHECK_IN,
            ExerciseTypeEnum.FREE_SPEECH, ExerciseTypeEnum.FOCUS, ExerciseTypeEnum.MEMORY};

    private final PublishSubject<ExerciseTypeEnum> itemClicksSubject = PublishSubject.create();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercises_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExerciseTypeEnum exerciseType = EXERCISE_TYPES[position];
        final Resources resources = holder.itemView.getResources();
        final int duration = resources.getInteger(exerciseType.durationRes);
        // getQuantityString uses the duration both to pick the plural form and to fill the number.
        final int durationPlural = exerciseType.timeUnit == TimeUnit.SECONDS
                ? R.plurals.duration_secs : R.plurals.duration_mins;

        holder.icon.setImageResource(exerciseType.iconRes);
        holder.title.setText(exerciseType.titleRes);
        holder.category.setText(exerciseType.categoryRes);
        holder.duration.setText(resources.getQuantityString(durationPlural, duration, duration));
        holder.itemView.setOnClickListener(view -> itemClicksSubject.onNext(exerciseType));
    }

    @Override
    public int getItemCount() {
        return EXERCISE_TYPES.length;
    }

    Observable<ExerciseTypeEnum> getItemClicks() {
        // Publish semantics: subscribers get only the taps made after they subscribe.
        return itemClicksSubject.asObservable();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView category;
        final TextView duration;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.exercise_icon);
            title = (TextView) itemView.findViewById(R.id.exercise_title);
            category = (TextView) itemView.findViewById(R.id.exercise_category);
            duration = (TextView) itemView.findViewById(R.id.exercise_duration);
        }
    }
}
