/*
 * Draws an animated sine waveform made of several overlaid strokes and redraws itself every frame.
 * setAmplitude feeds a smoothed level into amp. onDraw reads that level and builds one Path per
 * wave, shaped by an envelope that pins both ends to the centre line. It then advances phase and
 * invalidates to schedule the next frame. setUp builds the paints and paths once, one per wave,
 * and every draw reuses them.
 */
package io.intrepid.sonde.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import io.intrepid.sonde.R;

public class DynamicWaveformView extends View {

    private int waveCount;
    private float freq;
    private float density;
    private float phase;
    private float idleAmp;

    // phaseShift is the offset per frame, which lets the wave to animate
    private float phaseShift;
    private float amp;

    private Paint[] paints;
    private Path[] paths;

    private static final int WAVE_COUNT_DEFAULT = 4;

    // Frequency of wave
    private static final float FREQ_DEFAULT = 1.5f;
    private static final float PHASE_SHIFT_DEFAULT = -0.2f;

    // Step between sampled points of the sine wave (lower - more detailed)
    private static final float DENSITY_DEFAULT = 5f;
    private static final float IDLE_AMP_DEFAULT = 0.01f;

    /**
     * Weight the previous amplitude keeps on each setAmplitude call. At 0.9, a new reading moves
     * amp only a tenth of the way toward itself.
     */
    private static final float AMP_MOVING_AVERAGE_BIAS = 0.9f;

    public DynamicWaveformView(Context context) {
        super(context);
        setUp();
    }

    public DynamicWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        waveCount = WAVE_COUNT_DEFAULT;
        freq = FREQ_DEFAULT;
        amp = IDLE_AMP_DEFAULT;
        idleAmp = IDLE_AMP_DEFAULT;
        phaseShift = PHASE_SHIFT_DEFAULT;
        density = DENSITY_DEFAULT;

        paints = new Paint[waveCount];
        for (int i = 0; i < waveCount; i++) {
            paints[i] = new Paint();
            paints[i].setStyle(Paint.Style.STROKE);
            paints[i].setStrokeWidth(getWaveWidth(i));
            paints[i].setColor(getWaveColor(i));
            paints[i].setAntiAlias(true);
        }

        paths = new Path[waveCount];
        for (int i = 0; i < waveCount; i++) {
            paths[i] = new Path();
        }
    }

    public void setAmplitude(float amplitude) {
        // Readings below idleAmp are raised to it, so the waves never go fully flat. Example: with
        // amp at 0.01, a reading of 1.0 gives 0.1 * 1.0 + 0.9 * 0.01 = 0.109.
        float checkedAmplitude = Math.max(amplitude, idleAmp);

        // Simplified (1-bias)*new + bias*old
        this.amp = (1.0f - AMP_MOVING_AVERAGE_BIAS) * checkedAmplitude
                + AMP_MOVING_AVERAGE_BIAS * this.amp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < waveCount; i++) {
            // getHeight() / 2 is integer division, so an odd height loses its half pixel.
            // maxAmplitude keeps the peaks 4 px inside the top and bottom edges.
            float halvedHeight = canvas.getHeight() / 2;
            float width = canvas.getWidth();
            float halvedWidth = width / 2;
            float maxAmplitude = halvedHeight - 4.0f;
            float progress = 1.0f - (float) i / waveCount;
            // Wave i is scaled by 1.5 * (1 - i / waveCount) - 0.5. With four waves this gives 1.0,
            // 0.625, 0.25 and -0.125, so the back waves are smaller and the last one is drawn
            // inverted.
            float currentAmplitude = 1.5f * progress - 0.5f;
            float normedAmplitude = currentAmplitude * amp;
            Path path = paths[i];
            path.reset();

            // Samples every density pixels until x reaches width + density, so the right edge is
            // included. Example: width 100 and density 5 give 21 points, from x = 0 to x = 100.
            for (float x = 0f; x < width + density; x += density) {
                double offset = -1.0 * Math.pow(1 / halvedWidth * (x - halvedWidth), 2);
                // The envelope is 1 - ((x - w/2) / (w/2))^2. It is 0 at both edges and 1 at the
                // centre, so every wave starts and ends on the centre line.
                float envelope = (float) (offset + 1.0);
                float waveNumber = x / width;
                float y = (float)(halvedHeight +
                        maxAmplitude * envelope * normedAmplitude *
                                Math.sin(2 * Math.PI * waveNumber * freq + phase));

                if (x == 0f) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }

            canvas.drawPath(path, paints[i]);
        }

        // Advancing the phase and invalidating after each draw keeps onDraw running on every
        // frame. This is what scrolls the waves even when amp stays the same.
        phase += phaseShift;
        invalidate();
    }

    @ColorInt
    private int getWaveColor(int position) {
        Context context = getContext();

        int color;
        // Only positions 0 to 3 have colour resources; any higher position gets black.
        switch (position) {
            case 0:
                color = ContextCompat.getColor(context, R.color.recording_wave1);
                break;
            case 1:
                color = ContextCompat.getColor(context, R.color.recording_wave2);
                break;
            case 2:
                color = ContextCompat.getColor(context, R.color.recording_wave3);
                break;
            case 3:
                color = ContextCompat.getColor(context, R.color.recording_wave4);
                break;
            default:
                color = Color.BLACK;
                break;
        }

        return color;
    }

    private float getWaveWidth(int position) {
        Resources res = getContext().getResources();
        float width;

        switch (position) {
            case 0:
                width = res.getDimensionPixelSize(R.dimen.recording_waveform_width_primary);
                break;

            default:
                width = res.getDimensionPixelSize(R.dimen.recording_waveform_width_secondary);
                break;
        }

        return width;
    }
}
