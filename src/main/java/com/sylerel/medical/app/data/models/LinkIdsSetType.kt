/*
 * Supplies the generic type Set<*>? so Gson can rebuild the saved clicked-link set.
 */
package com.sylerel.medical.app.data.models

import com.google.gson.reflect.TypeToken

internal class LinkIdsSetType : TypeToken<Set<*>?>() {}
