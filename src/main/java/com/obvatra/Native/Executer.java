/*
 * Keeps one command code for a running task: free, abort or pause. GiveExecuterCommand returns the
 * code and resets it to free, while IvAborted consumes only an abort.
 */
package com.obvatra.Native;

public class Executer
{
    public static final int EXECUTER_COMMAND_FREELY = 0;
    public static final int EXECUTER_COMMAND_ABORTE = 1;
    public static final int EXECUTER_COMMAND_PAUSE = 2;
    public static int ExecuterCommand = EXECUTER_COMMAND_FREELY;






    public static void SetExecuterCommand(int Command)
    {
        ExecuterCommand = Command;
    }






    /**
     * Any command, pause included, is read once; after that the code is back to free.
     */
    public static int GiveExecuterCommand()
    {
        int Result = ExecuterCommand;
        ExecuterCommand = EXECUTER_COMMAND_FREELY;
        return Result;
    }






    public static void SetAborteCommand()
    {
        ExecuterCommand = EXECUTER_COMMAND_ABORTE;
    }








    //
    //  Test if aborted
    //
    public static boolean IvAborted()
    {
        // Only an abort is consumed; a pending pause stays set and the call returns false.
        if(ExecuterCommand == EXECUTER_COMMAND_ABORTE)
        {
            ExecuterCommand = EXECUTER_COMMAND_FREELY;
            return true;
        }
        return false;
    }







    public static void ResetExecuterCommand()
    {
        ExecuterCommand = EXECUTER_COMMAND_FREELY;
    }
}
