/*
 * Checks whether a user's stored profile details are complete and reports the outcome as an RxJava
 * Single of UserDetailsInspection.Status. One check reads birth year, gender, height and weight
 * from UserDetailsManager, combines them with Single.zip and judges them together. The other check
 * asks the manager which prerequisites are still outstanding. Both checks turn an upstream failure
 * into Status.Error, so subscribers receive a status instead of an error signal.
 */
package com.quamelia.evritix.userdetails

import android.util.Log
import com.quamelia.evritix.managers.runningability.RunningAbilityManager
import com.quamelia.evritix.managers.user.UserDetailsManager
import io.reactivex.Single

class UserDetailsInspectionImpl(
  private val userDetailManager: UserDetailsManager,
) : UserDetailsInspection {

  override fun inspectAdditionalDetails(): Single<UserDetailsInspection.Status> {
    Log.d("UserDetailsInspection", "开始检查用户附加信息")
    
    // Each doOnSuccess only logs its value and passes it on unchanged.
    val getAge1970 = userDetailManager.getUserBirthYear()
      .doOnSuccess { Log.d("UserDetailsInspection", "获取到出生年: $it") }
    val getGender = userDetailManager.getUserGender()
      .doOnSuccess { Log.d("UserDetailsInspection", "获取到性别: $it") }
    val getHeight = userDetailManager.getUserHeight()
      .doOnSuccess { Log.d("UserDetailsInspection", "获取到身高: $it") }
    val getWeight = userDetailManager.getUserWeight()
      .doOnSuccess { Log.d("UserDetailsInspection", "获取到体重: $it") }

    // zip emits only once all four values arrive; if any source fails, the combined Single fails
    // with that error.
    return Single.zip(
      getAge1970, getGender, getHeight, getWeight,
    ) { age1970, gender, height, weight ->
      val isValid = age1970 != 1 && gender.isNotEmpty() && height != 0.0 && weight != 0.0
      if (isValid) {
        Log.d("UserDetailsInspection", "用户附加信息验证通过")
        UserDetailsInspection.Status.Valid
      } else {
        Log.d("UserDetailsInspection", "用户附加信息不完整 - 需要填写")
        UserDetailsInspection.Status.Invalid
      }
    }
    .doOnError { Log.e("UserDetailsInspection", "检查用户附加信息时发生错误", it) }
    .onErrorReturn { 
      // The doOnError above only logs; this step swaps the error for Status.Error, which carries
      // the throwable.
      Log.e("UserDetailsInspection", "返回错误状态", it)
      UserDetailsInspection.Status.Error(it) 
    }
  }

  /**
   * Returns Valid only when the prerequisites contain neither FITNESS_GOALS nor RUNNING_ABILITY,
   * so an empty result is Valid and any other listed prerequisite is ignored.
   */
  override fun inspectUserFitnessLevelOrGoals(): Single<UserDetailsInspection.Status> {
    return userDetailManager.checkPrerequisites(true).map {
      if (!it.contains(RunningAbilityManager.Prerequisite.FITNESS_GOALS) &&
        !it.contains(RunningAbilityManager.Prerequisite.RUNNING_ABILITY)
      ) UserDetailsInspection.Status.Valid else UserDetailsInspection.Status.Invalid
    }.onErrorReturn {
      UserDetailsInspection.Status.Error(it)
    }
  }

}
