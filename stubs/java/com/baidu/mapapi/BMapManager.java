package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's engine manager (com.baidu.mapapi.BMapManager).
 * The app only declares a field of this type and never starts the engine; the stand-in MapView needs none.
 */
public class BMapManager
{
}
