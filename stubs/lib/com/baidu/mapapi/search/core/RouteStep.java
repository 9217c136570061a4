// Stand-in for the Baidu search SDK's route step: an instruction from an entrance to an exit.
package com.baidu.mapapi.search.core;

public class RouteStep {
    private final String instructions;
    private final RouteNode entrance;
    private final RouteNode exit;

    protected RouteStep(String instructions, RouteNode entrance, RouteNode exit) {
        this.instructions = instructions;
        this.entrance = entrance;
        this.exit = exit;
    }

    public String getInstructions() {
        return instructions;
    }

    public RouteNode getEntrance() {
        return entrance;
    }

    public RouteNode getExit() {
        return exit;
    }
}
