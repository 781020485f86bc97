package com.cyvalin.koushik.netpractice;

import java.util.Calendar;

public class NotificationQuestionsManager {


   Time[] times = {new Time(7, 0,Time.TODAY),
         new Time(10, 0,Time.TODAY),
         new Time(13,0,Time.TODAY),
         new Time(16, 0,Time.TODAY),
         new Time(12, 19,Time.TODAY)
   };

   /**
    * Returns the epoch millis of the nearest slot in times still ahead of now, or of tomorrow's
    * first slot when none is. E.g. at 11:30 the differences are -4.5h, -1.5h, +1.5h, +4.5h and +49
    * min, so 12:19 wins with 2,940,000 ms.
    */
   public Long getNextTimeInMillis() {

      Calendar now = Calendar.getInstance();

      Time currTime = new Time(now.get(Calendar.HOUR_OF_DAY), now.get(
            Calendar.MINUTE),Time.TODAY);
      long timeInMillis[] = new long[times.length];

      /*Subtract current time and alarm time. If it is positive, then the alarm is
         scheduled in future. For each one of them find a difference*/

      for (int i = 0; i < times.length; i++) {

         Time alarm = times[i];
         // Alarm minus current, so a positive value means the slot is still ahead today.
         timeInMillis[i] = -(currTime.inMillis() - alarm.inMillis());

      }

      System.out.println("Current time : " + currTime.inMillis());
      System.out.print("Alarm Array : ");
      for (Time t : times) {
         System.out.print(t.inMillis() + " ");

      }

      // Find the right index corresponding to least difference in time (least
      // positive number)

      int leastPos = getLeastPositiveNumber(timeInMillis);


      // If no alarm is left for today, use the first alarm of the list tomorrow.
      Time leastPositiveTime;
      // After the last slot of the day every difference is zero or negative, so the next alarm is
      // times[0] on the following day.
      if(leastPos==-1) {
         leastPositiveTime = new Time(this.times[0].hour,this.times[0].minute,Time.TOMORROW);
      } else {
         leastPositiveTime = this.times[leastPos];
      }

      Calendar nextAlarmCalander = Calendar.getInstance();
      nextAlarmCalander.setTimeInMillis(leastPositiveTime.inMillis());
      System.out.println("Next alarm is set at " + nextAlarmCalander.getTime());

      return leastPositiveTime.inMillis();
   }

   /**
    * Index of the smallest strictly positive entry. Returns -1 when none is positive or the array
    * is empty. Ties keep the earlier index.
    */
   private int getLeastPositiveNumber(long[] timeInMillis) {
      long min = Long.MAX_VALUE;
      int minIndex = -1;
      for (int i = 0; i < timeInMillis.length; i++) {
         long currDiff = timeInMillis[i];
         if (currDiff > 0 && currDiff<min) {
            minIndex = i;
            min = currDiff;
         }
      }
      System.out.println();
      System.out.print("Difference Array :");
      for (int i = 0; i < timeInMillis.length; i++) {
         System.out.print(timeInMillis[i] + " ");
      }
      System.out.println(minIndex + " index");
      return minIndex;
   }

   class Time {
      private static final int TODAY = 417;
      private static final int TOMORROW = 799;

      public int hour;
      public int minute;
      public int day;
      Calendar timeCalender;

      public Time(int hour, int minute, int day) {
         this.hour = hour;
         this.minute = minute;
         this.day = day;
         timeCalender = Calendar.getInstance();
         timeCalender.setTimeInMillis(System.currentTimeMillis());

         //Setting today's alarm
         timeCalender.set(Calendar.HOUR_OF_DAY, hour);
         timeCalender.set(Calendar.MINUTE, minute);
         timeCalender.set(Calendar.SECOND, 0);

         //If it is tomorrow, then move the date one day forward.
         if (day == TOMORROW) {
            timeCalender.add(Calendar.DAY_OF_YEAR, 1);
         }
      }

      Long inMillis() {

         return timeCalender.getTimeInMillis();
      }
   }
}
