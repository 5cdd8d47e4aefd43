/*
 * Gives each of nineteen names a distinct int constant, numbered from 0 up to 18 in the
 * alphabetical order of the names, so other code can refer to a name by a small fixed number.
 */
package com.quamelia.evritix;

public class BR {
  /**
   * Holds 0, below every other constant here; the rest run without gaps from 1 to 18.
   */
  public static final int _all = 0;

  public static final int authorized = 1;

  public static final int availableDevices = 2;

  public static final int calorieSummary = 3;

  public static final int circleSpacing = 4;

  public static final int logExercise = 5;

  public static final int lottieMargin = 6;

  public static final int permissions = 7;

  public static final int radioButtonViewModel = 8;

  public static final int tachMetricBar = 9;

  public static final int titleText = 10;

  public static final int topBar = 11;

  public static final int userDetails = 12;

  public static final int viewModel = 13;

  public static final int volume = 14;

  public static final int volumeIcon = 15;

  public static final int weightsMetricBar = 16;

  public static final int weightsWorkout = 17;

  /**
   * The highest value, 18.
   */
  public static final int workoutHistoryDetail = 18;
}
