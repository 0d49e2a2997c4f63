package com.torteren.secondmoveliveproject.bean;

/**
 * One goods entry; the list is never filled, so it carries no fields yet.
 */
public class GoodsinfoBean {
}
