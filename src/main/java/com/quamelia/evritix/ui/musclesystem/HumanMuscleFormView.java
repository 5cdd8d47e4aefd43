package com.quamelia.evritix.ui.musclesystem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamelia.evritix.data.MuscleGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain human figure: each muscle group is one solid block at its place on the body, filled in
 * the highlight colour when it is among the groups that are set, grey otherwise.
 */
public class HumanMuscleFormView extends View {

    /** Left, top, right, bottom of each group's block, in fractions of the view, by ordinal. */
    private static final float[][] REGIONS = {
            {0.10f, 0.40f, 0.22f, 0.52f}, // FOREARM
            {0.12f, 0.26f, 0.26f, 0.38f}, // BICEPS
            {0.74f, 0.26f, 0.88f, 0.38f}, // TRICEPS
            {0.18f, 0.16f, 0.34f, 0.24f}, // SHOULDER
            {0.36f, 0.16f, 0.64f, 0.26f}, // CHEST
            {0.40f, 0.09f, 0.60f, 0.15f}, // TRAPEZIUS
            {0.66f, 0.16f, 0.82f, 0.24f}, // BACK
            {0.66f, 0.40f, 0.82f, 0.48f}, // LOWER_BACK
            {0.40f, 0.27f, 0.60f, 0.35f}, // UPPER_ABS
            {0.40f, 0.36f, 0.60f, 0.46f}, // LOWER_ABS
            {0.30f, 0.30f, 0.38f, 0.46f}, // OBLIQUES
            {0.62f, 0.48f, 0.82f, 0.56f}, // GLUTES
            {0.32f, 0.52f, 0.48f, 0.70f}, // QUADRICEPS
            {0.64f, 0.58f, 0.80f, 0.72f}, // HAMSTRINGS
            {0.48f, 0.52f, 0.54f, 0.66f}, // ADDUCTORS
            {0.34f, 0.76f, 0.46f, 0.94f}, // CALVES
    };

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint idlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<MuscleGroup> muscleGroups = new ArrayList<>();

    public HumanMuscleFormView(Context context) {
        this(context, null);
    }

    public HumanMuscleFormView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activePaint.setColor(Color.rgb(0xE5, 0x5B, 0x13));
        idlePaint.setColor(Color.LTGRAY);
    }

    @NonNull
    public List<MuscleGroup> getMuscleGroups() {
        return muscleGroups;
    }

    public void setMuscleGroups(@NonNull List<MuscleGroup> muscleGroups) {
        this.muscleGroups = muscleGroups;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        for (MuscleGroup group : MuscleGroup.values()) {
            float[] region = REGIONS[group.ordinal()];
            canvas.drawRect(region[0] * width, region[1] * height, region[2] * width, region[3] * height,
                    muscleGroups.contains(group) ? activePaint : idlePaint);
        }
    }
}
