/*
 * Pairs a circle id with a quit flag, and both stay read-only once the event is built.
 */
package com.torteren.secondmoveliveproject.bean.circle

class CircleQuitEvent(val id: Int, val quit: Boolean)
