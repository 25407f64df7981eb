/*
 * Holds a set of int settings plus one cover string, each exposed through a plain getter and
 * setter, with no checks or derived values.
 */
package com.example.net.bean;

public class VideoConfig {


   /**
    * btime, etime, time and utime are stored separately; nothing here checks their order or
    * computes one from another, so btime 10 with etime 5 is kept unchanged.
    */
   private int btime;
   private int call_charge;
   private int etime;
   private int gender;
   private int is_call;
   private int status;
   private int time;
   /**
    * user_cover is the only String field and stays null until setUser_cover runs.
    */
   private String user_cover;
   private int user_id;
   private int utime;


   public int getBtime() {
      return btime;
   }

   public void setBtime(int btime) {
      this.btime = btime;
   }

   public int getCall_charge() {
      return call_charge;
   }

   public void setCall_charge(int call_charge) {
      this.call_charge = call_charge;
   }

   public int getEtime() {
      return etime;
   }

   public void setEtime(int etime) {
      this.etime = etime;
   }

   public int getGender() {
      return gender;
   }

   public void setGender(int gender) {
      this.gender = gender;
   }

   public int getIs_call() {
      return is_call;
   }

   public void setIs_call(int is_call) {
      this.is_call = is_call;
   }

   public int getStatus() {
      return status;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   public int getTime() {
      return time;
   }

   public void setTime(int time) {
      this.time = time;
   }

   public String getUser_cover() {
      return user_cover;
   }

   public void setUser_cover(String user_cover) {
      this.user_cover = user_cover;
   }

   public int getUser_id() {
      return user_id;
   }

   public void setUser_id(int user_id) {
      this.user_id = user_id;
   }

   public int getUtime() {
      return utime;
   }

   public void setUtime(int utime) {
      this.utime = utime;
   }
}
