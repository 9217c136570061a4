// Stand-in for the Baidu search SDK's route line: the steps from start to terminal, with distance (m) and duration (s).
package com.baidu.mapapi.search.core;

import java.util.Collections;
import java.util.List;

public class RouteLine<T extends RouteStep> {
    private final String title;
    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;
    private final int duration;
    private final List<T> steps;

    protected RouteLine(String title, RouteNode starting, RouteNode terminal, int distance, int duration, T step) {
        this.title = title;
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
        this.duration = duration;
        // This stub always holds exactly one step; Baidu's lines carry every step the search
        // returned.
        this.steps = Collections.singletonList(step);
    }

    public String getTitle() {
        return title;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public List<T> getAllStep() {
        return steps;
    }
}
