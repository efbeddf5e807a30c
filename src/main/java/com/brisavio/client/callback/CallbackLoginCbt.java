/*
 * Gson body of the login and user calls: status, account and settings.
 */
package com.brisavio.client.callback;

import com.brisavio.client.models.Settings;
import com.brisavio.client.models.UserCbt;

public class CallbackLoginCbt {
    public String status;
    public UserCbt user;
    public Settings sistem;
}
