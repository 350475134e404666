package com.cyvedex.wmnavigator;

/**
 * Starts with inProgress and loggedIn false, response code 0 and an empty errorMessage. userName, password and userId
 * start null.
 */
public final class LoginResult
{
    public String password;
    public Long userId;
    public String userName;
    public boolean inProgress;
    public int responseCode;
    public boolean loggedIn;
    public String errorMessage;
    final TaskFragment fragment;

    public LoginResult( TaskFragment taskFragment )
    {
        fragment = taskFragment;
        inProgress = false;
        loggedIn = false;
        responseCode = 0;
        errorMessage = "";
    }
}
