/*
 * Drives the app by hand: one JUnit test starts it under Robolectric through Host, then turns each
 * stdin line into one Host action and prints the events that followed and the foreground activity.
 * main runs that test through JUnitCore so that Robolectric sets up the Android environment, and
 * it exits with 0 only when the test ends without failure. The loop ends at quit or at the end of
 * input.
 */
package com.bridalin.callserviceclient.host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric from its launcher and reads commands on stdin, one a
 * line: screen, tap ID, type ID TEXT, item ID POSITION, scroll ID POSITION, date YEAR MONTH DAY, back,
 * locate LAT LON CITY, answer FILE.png, camera FILE.png, launch, shot FILE.png, quit. Not a test;
 * README's start command runs it with JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostGeocoder.class)
public class AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Status 1 means the test itself failed, for example because the launch threw; errors from
        // single commands are caught in the loop and don't count.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The launcher's start events are printed before any command is read.
        Host host = new Host().launch();
        report(host);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // At most three words, so type keeps the spaces in its TEXT: "type name hello world"
            // gives id name and the text "hello world".
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                // A blank line skips the report too, because continue moves straight to the next
                // loop turn.
                case "":
                    continue;
                case "quit":
                    return;
                case "screen":
                    System.out.print(host.screen());
                    break;
                case "tap":
                    host.tap(words[1]);
                    break;
                case "type":
                    host.type(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "item":
                    host.item(words[1], Integer.parseInt(words[2]));
                    break;
                case "scroll":
                    host.scroll(words[1], Integer.parseInt(words[2]));
                    break;
                case "date":
                    // date needs four words, so the line is split again without the limit.
                    String[] day = line.trim().split("\\s+");
                    host.date(Integer.parseInt(day[1]), Integer.parseInt(day[2]), Integer.parseInt(day[3]));
                    break;
                case "back":
                    host.back();
                    break;
                case "locate":
                    String[] place = line.trim().split("\\s+");
                    // After the full split only the word after LON is the city, so a city name
                    // with spaces keeps just its first word.
                    host.locate(Double.parseDouble(place[1]), Double.parseDouble(place[2]), place[3]);
                    break;
                case "answer":
                    host.answer(words[1]);
                    break;
                case "camera":
                    host.camera(words[1]);
                    break;
                case "launch":
                    host.launch();
                    break;
                case "shot":
                    host.shot(words[1]);
                    System.out.println("wrote " + words[1]);
                    break;
                default:
                    System.out.println("commands: screen, tap ID, type ID TEXT, item ID POSITION, scroll ID POSITION, date YEAR MONTH DAY, back,"
                            + " locate LAT LON CITY, answer FILE.png, camera FILE.png, launch, shot FILE.png, quit");
                }
            } catch (RuntimeException | IOException e) {
                // Bad input, such as a missing argument, a non-number or an unknown view id, is
                // printed here and the loop goes on.
                System.out.println("error: " + e);
            }
            // Runs after every command that isn't blank, failed ones included, so events from an
            // action that stopped partway still show.
            report(host);
        }
    }

    private static void report(Host host) {
        for (String event : host.events()) {
            System.out.println("* " + event);
        }
        // Names the foreground activity, or (no activity) once the stack is empty.
        System.out.println("> " + (host.top() == null ? "(no activity)" : host.top().getClass().getSimpleName()));
    }
}
