/*
 * Carries a CircleBean, which may be null, to whatever receives the event.
 */
package com.torteren.secondmoveliveproject.bean.circle

class CircleInfoChangeEvent(val bean: CircleBean?)
