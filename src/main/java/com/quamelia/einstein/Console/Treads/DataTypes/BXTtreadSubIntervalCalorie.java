/*
 * Calorie-goal treadmill sub-interval: the interval type is fixed to NLS_INTERVAL_CALORIE, and a
 * calorie target is added to the parent's fields. When packed, the target is written as a 4-byte
 * float directly after the bytes the parent writes, so getSize and setObjectBytes must agree on
 * that layout. Copying and equality both carry the target along with the parent fields.
 */
package com.quamelia.einstein.Console.Treads.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.Util.BytesUtil;

public class BXTtreadSubIntervalCalorie extends BXTreadSubInterval implements BytePack, Cloneable
{
   public double calorieTarget; //calories to burn

   /**
    * @param zoneType      interval state of this zone
    * @param zoneId        program interval this zone belongs to
    * @param zoneTarget    speed for this zone
    * @param zoneDuration  incline for this zone
    * @param calorieTarget target for calories burned in this zone
    */
   public BXTtreadSubIntervalCalorie(NlsIntervalState zoneType,
                                     int zoneId,
                                     double zoneTarget,
                                     int zoneDuration,
                                     double calorieTarget)
   {
      super(NlsIntervalType.NLS_INTERVAL_CALORIE, zoneType, zoneId, zoneTarget, zoneDuration);

      this.calorieTarget = calorieTarget;
   }

   public BXTtreadSubIntervalCalorie(BXTtreadSubIntervalCalorie subInterval)
   {
      // Routes copies through the main constructor, so intervalState, mProgramInterval, speed and
      // incline fill the zoneType, zoneId, zoneTarget and zoneDuration slots, and the calorie type
      // is set again.
      this(subInterval.intervalState,
           subInterval.mProgramInterval,
           subInterval.speed,
           subInterval.incline,
           subInterval.calorieTarget);
   }

   public double getCalorieTarget()
   {
      return calorieTarget;
   }


   @Override
   public int getSize()
   {
      return super.getSize() + 4; //4 is for single float
   }

   @Override
   public void setObjectBytes(byte[] outBytes, int startIndex)
   {
      super.setObjectBytes(outBytes, startIndex);
      // Uses super.getSize() rather than getSize(), because getSize() already includes these 4
      // bytes and would place the float past the record. outBytes must hold at least startIndex +
      // getSize() bytes.
      int calorieStartIndex = startIndex + super.getSize();

      // The double is narrowed to float, so the packed value can differ slightly from
      // calorieTarget.
      BytesUtil.encodeFloat(outBytes, (float)calorieTarget, calorieStartIndex);
   }

   @Override
   public String toString()
   {
      return super.toString() + String.format("target: %f ", calorieTarget);
   }

   @SuppressWarnings ({"CloneDoesntDeclareCloneNotSupportedException", "CloneDoesntCallSuperClone"})
   @Override
   protected BXTtreadSubIntervalCalorie clone()
   {
      // Builds the copy with the copy constructor instead of Object.clone, so no
      // CloneNotSupportedException can arise.
      return new BXTtreadSubIntervalCalorie(this);
   }

   @Override
   public boolean equals(Object obj)
   {
      // Any object that is not of this class is unequal; otherwise the parent fields must match
      // and the targets must be exactly equal as doubles.
      return !(obj instanceof BXTtreadSubIntervalCalorie) ? false : super.equals(obj) &&
                                                                    ((BXTtreadSubIntervalCalorie)obj).calorieTarget ==
                                                                    this.calorieTarget;
   }
}
