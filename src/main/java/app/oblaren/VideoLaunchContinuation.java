/*
 * The body never suspends. invoke asks create for a fresh copy carrying the context, the URL and
 * the callback, runs that copy straight through and returns Unit.
 */
package app.oblaren;

import android.content.Context;
import android.content.Intent;

import com.example.mathup.ui.components.VideoWebActivity;

import kotlinx.coroutines.CoroutineScope;

// Opens the video screen for the given URL, then runs the launch callback.
public final class VideoLaunchContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final String $videoUrl;
    public final kotlin.jvm.functions.Function0 onLaunched;

    public VideoLaunchContinuation(Context context, String videoUrl,
                     kotlin.jvm.functions.Function0 onLaunched, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$videoUrl = videoUrl;
        this.onLaunched = onLaunched;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new VideoLaunchContinuation(this.$context, this.$videoUrl, this.onLaunched, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VideoLaunchContinuation launch = (VideoLaunchContinuation) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        launch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so neither the activity nor the callback runs.
        kotlin.ResultKt.throwOnFailure(result);
        Context context = this.$context;
        Intent intent = new Intent(context, VideoWebActivity.class);
        // The URL travels as the VIDEO_URL extra, so the receiving activity must read that same
        // key.
        intent.putExtra("VIDEO_URL", this.$videoUrl);
        // No new-task flag is added, so context must be one that can start an activity directly,
        // such as an Activity.
        context.startActivity(intent);
        // onLaunched runs only after startActivity returns, and if starting the activity throws,
        // the callback is skipped.
        this.onLaunched.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
