package com.fendavio.app;

//Dummy class to trigger auto generation of DataBinding classes
public class DataBindingTriggerClass {
}
