/*
 * Holds a treadmill workout summary on top of the base workout record: average speed, grade,
 * distance, pace and two time-above-threshold counters, plus a unit flag. setAvgSpeed is the only
 * place pace is derived, so code that writes avgSpeedInMph directly must also set avgPace. Each
 * renderer (text, spreadsheet header, CSV row, key=value data) appends these fields after the
 * superclass output, except the asset-manager header, which stands alone. The CSV header and row
 * list the same seven fields in the same order.
 */
package com.quamelia.einstein.Console.Treads.DataTypes;

import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

public class BXTreadWorkoutData extends WorkoutData
{
   /**
    * These public fields are assigned directly by callers; only avgPace is recomputed here, and
    * only when setAvgSpeed is called.
    */
   @SuppressWarnings ("WeakerAccess") public double avgSpeedInMph;
   @SuppressWarnings ("WeakerAccess") public double avgGradeInPercent;
   @SuppressWarnings ("WeakerAccess") public double distanceInMiles;
   @SuppressWarnings ("WeakerAccess") public double avgPace;
   /**
    * Stored as int seconds but returned as long by the getters, and printed with %d by every
    * renderer.
    */
   private                            int    timeAbove10mph;
   private                            int    timeAboveIncline12;

   /**
    * No setter touches this; the copy constructor forces it to true whatever the source held, and
    * it is written by the CSV and asset-manager output but not by toString.
    */
   public boolean isImperial;

   /**
    * default constructor
    */
   @SuppressWarnings ("UnusedDeclaration")
   public BXTreadWorkoutData()
   {
   }


   /**
    * copy constructor; the copy is always marked as imperial
    * @param data WorkoutData
    */
   public BXTreadWorkoutData(BXTreadWorkoutData data)
   {
      super(data);

      avgSpeedInMph = data.avgSpeedInMph;
      avgGradeInPercent = data.avgGradeInPercent;
      distanceInMiles = data.distanceInMiles;
      avgPace = data.avgPace;
      timeAbove10mph = data.timeAbove10mph;
      timeAboveIncline12 = data.timeAboveIncline12;
      isImperial = true;
   }

   /**
    * Stores the speed and derives pace in seconds per mile: 60 / mph gives minutes per mile, and
    * the multiply below converts to seconds. For example, 6 mph gives 10, then 600.
    */
   public void setAvgSpeed(double avgspeed)
   {
      avgSpeedInMph = avgspeed;

      //calculate pace in seconds per mile
      if(avgSpeedInMph >= 0.5)
      {
         avgPace = 60 / avgSpeedInMph;
      }
      else
      {
         avgPace = 0;
      }

      // Runs for both branches, so the zero case stays 0.
      avgPace *= 60;
   }


   public void setTimeAbove10mph(int timeAbove10mph)
   {
      this.timeAbove10mph = timeAbove10mph;
   }

   @SuppressWarnings ("UnusedDeclaration")
   public void setTimeAboveIncline12(int seconds)
   {
      this.timeAboveIncline12 = seconds;
   }

   public long getTimeAbove10mph()
   {
      return timeAbove10mph;
   }

   public long getTimeAboveIncline12()
   {
      return timeAboveIncline12;
   }

   @Override
   public Object getProgramId()
   {
      // programId is the inherited int; it is mapped to a BXTProgramId through fromInt.
      return BXTProgramId.fromInt(programId);
   }


   @Override
   public String toString()
   {
      String superStr = super.toString();

      // One labelled line per field, each ending in a newline; %% prints a literal percent sign.
      return new StringBuilder(superStr).append(String.format("Avg Speed:  %f mph\n",
                                                              avgSpeedInMph))
                                        .append(String.format("Avg Pace:  %f seconds/mile\n",
                                                              avgPace))
                                        .append(String.format("Avg Grade: %f%%\n",
                                                              avgGradeInPercent))
                                        .append(String.format("Distance:  %f miles\n",
                                                              distanceInMiles))
                                        .append(String.format("Time above 10mph: %d seconds\n",
                                                              timeAbove10mph))
                                        .append(String.format("Time above 12%% grade: %d seconds\n",
                                                              timeAboveIncline12)).toString();
   }

   @SuppressWarnings ("StringConcatenation")
   @Override
   public String getXlsxHeader()
   {
      // Column names must stay in step with the value order in getCsvData.
      return super.getXlsxHeader()
             + "avgSpeedInMph,avgGradeInPercent,distanceInMiles,avgPace," + "timeAbove10mph," +
             "timeAboveIncline12," + "isImperial" + System.lineSeparator();
   }

   @SuppressWarnings ("StringConcatenation")
   @Override
   public String getCsvData()
   {
      // Each value is a space, the value and a comma, except isImperial, which ends the row; %f
      // prints six decimals, so 3.5 becomes 3.500000.
      return super.getCsvData() + String.format(" %f,", avgSpeedInMph) + String.format(" %f,",
                                                                                       avgGradeInPercent)
             + String.format(" %f,", distanceInMiles) + String.format(" %f,", avgPace)
             + String.format(" %d,", timeAbove10mph) + String.format(" %d,", timeAboveIncline12)
             + String.format(" %b", isImperial) + System.lineSeparator();
   }

   @Override
   public String getAssetManagerHeader()
   {
      // Does not include the superclass header; getSimpleName reads the runtime class, so a
      // subclass instance would show its own name.
      return String.format("WorkoutData=%s,", getClass().getSimpleName());
   }

   @SuppressWarnings ("StringConcatenation")
   @Override
   public String getAssetManagerData()
   {
      // Uses the same names as the CSV header; the final pair has no trailing comma before the
      // line separator.
      return super.getAssetManagerData() + String.format("avgSpeedInMph=%f,", avgSpeedInMph)
             + String.format("avgGradeInPercent=%f,", avgGradeInPercent)
             + String.format("distanceInMiles=%f,", distanceInMiles)
             + String.format("avgPace=%f,", avgPace) + String.format("timeAbove10mph=%d,",
                                                                     timeAbove10mph)
             + String.format("timeAboveIncline12=%d,", timeAboveIncline12) + String.format(
                "isImperial=%b", isImperial) + System.lineSeparator();
   }
}
