package com.zx.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Headless fragment that runs queued actions one at a time and routes each result to its action by
 * request code.
 */
public final class PermissionFragment extends Fragment {

    public int requestCounter = 1;

    public final int nextRequestCode() {
        // request codes cycle within 1..99
        requestCounter = requestCounter + 1;
        if (requestCounter >= 100) {
            requestCounter = 1;
        }
        return requestCounter;
    }

    public boolean isPermissionGranted(String permission) {
        Activity activity = getActivity();
        if (activity == null) {
            // Throws while the fragment is detached.
            throw new IllegalStateException("This fragment must be attached to an activity.");
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An action created without a callback sits here but is never queued.
     */
    public Map<Integer, Action> pendingActions = Collections.synchronizedMap(new ArrayMap<Integer, Action>());
    public ConcurrentLinkedQueue<Action> actionQueue = new ConcurrentLinkedQueue<>();

    public void removeAction(Action action) {
        pendingActions.remove(action.requestCode);
        // Only the queue head is ever started, so polling removes the running action and lets the
        // next one start.
        actionQueue.poll();
        processQueue();
    }

    public void enqueueAction(Action action) {
        actionQueue.offer(action);
        processQueue();
    }

    public Action createAction(String... permissions) {
        int requestCode = nextRequestCode();
        Action action = new Action(requestCode, this, permissions);
        pendingActions.put(requestCode, action);
        return action;
    }

    public final synchronized void processQueue() {
        // Actions wait until onAttach drains the queue.
        if (!attached) {
            return;
        }
        if (actionQueue.isEmpty()) {
            return;
        }
        Action action = actionQueue.peek();
        while (action == null && !actionQueue.isEmpty()) {
            actionQueue.poll();
            action = actionQueue.peek();
        }
        if (action == null) {
            return;
        }
        // A running head waits for its result, and a new enqueue does not restart it.
        if (action.isRunning()) {
            return;
        }
        action.requestNext();
    }

    public boolean attached = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
        processQueue();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the same instance and its queues across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Action action = pendingActions.get(requestCode);
        // Request codes not created here, or already removed, are ignored.
        if (action == null) {
            return;
        }
        action.handleResult(permissions, grantResults);
    }
}
