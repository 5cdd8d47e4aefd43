/*
 * A WorkTime subtype holding two int fields, work and time; the no-argument constructor leaves
 * both at 0.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8.DataTypes;

import com.quamelia.einstein.MIP2.DataTypes.WorkTime;

public class M6M8WorkTime extends WorkTime {
    public int work;
    public int time;

    public M6M8WorkTime(){
        super();
    }

    public M6M8WorkTime(int _work, int _time){
        super();
        this.work = _work;
        this.time = _time;
    }
}
