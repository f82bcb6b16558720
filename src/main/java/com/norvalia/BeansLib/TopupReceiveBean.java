package com.norvalia.BeansLib;

/**
 * A received top-up, as listed by TopupReceiveTask.
 */
public class TopupReceiveBean {
}
