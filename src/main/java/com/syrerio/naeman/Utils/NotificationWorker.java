/*
 * Runs as a WorkManager job that reads a "type" string from its input data and, for
 * "additional_service" or "finish", opens HomeActivity in a new task with the matching values
 * copied into intent extras under the same keys. The activity start is posted to the main looper,
 * so doWork returns before it happens. The job reports success with a fixed result string for
 * every type, including types that match neither branch.
 */
package com.syrerio.naeman.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;

public class NotificationWorker extends Worker {
    private static final String WORK_RESULT = "work_result";
    Context mcontext;
    public NotificationWorker(Context context, WorkerParameters params ) {
        super(context, params);

        // Kept so the runnables posted later to the main looper can still build and start the
        // intent after doWork has returned.
        mcontext = context;
    }

    @NonNull
    @Override
    public Result doWork() {

        Data taskData = getInputData();
        String type = taskData.getString("type");
        // Two separate checks rather than else-if; a type can match at most one of them, and any
        // other type starts nothing.
        if (type.equals("additional_service")){
            String price = taskData.getString("additional_price");
            handleAdditionalServices(price);
        }
        if (type.equals("finish")){
            handleFinish(taskData.getString("barber_id"),taskData.getString("barber_name"));
        }
        // Success is reported even when no branch ran, so WorkManager never retries this job.
        Data outputData = new Data.Builder()
                .putString(WORK_RESULT, "Jobs Finished")
                .build();

        return Result.success(outputData);
    }

    private void handleFinish(final String barber_id, final String barber_name) {
        // doWork runs on a background thread, so starting the activity is handed to the main
        // thread's looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mcontext, HomeActivity.class);
                intent.putExtra("type","finish");
                intent.putExtra("barber_id",barber_id);
                intent.putExtra("barber_name",barber_name);
                // NEW_TASK is required when starting an activity from a context that is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcontext.startActivity(intent);
            }
        });
    }

    private void handleAdditionalServices(final String price) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mcontext, HomeActivity.class);
                intent.putExtra("type","additional_service");
                intent.putExtra("additional_price",price);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcontext.startActivity(intent);
            }
        });
    }
}
