/*
 * Holds one pending ad request and an ad status. LoadAdvertising or ShowAdvertising sets the
 * request, with the later call winning, and GiveRequest returns it once and then resets it to
 * none.
 */
package com.obvatra.Native;

public class Advertising
{
    public static final int ADS_REQUEST_NONE = -1;
    public static final int ADS_REQUEST_LOAD = 10;
    public static final int ADS_REQUEST_SHOW = 20;


    private static int Request = ADS_REQUEST_NONE;







    public static void LoadAdvertising()
    {
        Request = ADS_REQUEST_LOAD;
    }






    public static void ShowAdvertising()
    {
        Request = ADS_REQUEST_SHOW;
    }






    /**
     * A second call with no new request in between returns ADS_REQUEST_NONE, -1.
     */
    public static int GiveRequest()
    {
        int Result = Request;
        Request = ADS_REQUEST_NONE;
        return Result;
    }




    /**
     * Starts at -1 and holds whatever SetAdsStatus stored last.
     */
    static int AdsStatus = -1;


    public static void SetAdsStatus(int Status)
    {
        AdsStatus = Status;
    }

    public static int GetAdsStatus()
    {
        return AdsStatus;
    }
}
