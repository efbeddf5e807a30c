/*
 * Gson body of the links call: a status and the school's exam links.
 */
package com.brisavio.client.callback;

import com.brisavio.client.models.Url;

import java.util.List;

public class CallbackUrl {
    public String status;
    public List<Url> posts;
}
