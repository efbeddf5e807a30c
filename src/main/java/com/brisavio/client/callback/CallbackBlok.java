/*
 * Gson body of the block-list call: a status and its entries.
 */
package com.brisavio.client.callback;

import com.brisavio.client.models.Blok;

import java.util.List;

public class CallbackBlok {
    public String status;
    public List<Blok> posts;
}
