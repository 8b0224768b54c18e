package com.elrono.streams.WHMCSClientapp.modelclassess;

// One service of the client, as the client-area API lists it.
public class ActiveServiceModelClass {
    public String name;
    public String status;
    public String nextduedate;
    public String recurringamount;
}
