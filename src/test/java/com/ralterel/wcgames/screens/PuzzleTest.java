/*
 * Solves the sliding puzzle by taps, using a breadth-first search over nine-character board
 * strings to find the fewest slides. board reads the Puzzle into such a string, solve lists the
 * boards up to SOLVED, and tapCell taps the piece that must move into the gap. solveByTaps ties
 * these together and is shared with PanelsTest. The tests cover results, records and saved values
 * in normal and survival modes.
 */
package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.GamesClient;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.data.GameProgress;
import com.ralterel.wcgames.models.puzzle.Puzzle;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

	/**
	 * Pieces 1 to 8 in reading order, with the gap last.
	 */
	private static final String SOLVED = "123456780";

	/** The board row by row from y 0, x fastest: the digit is the piece, 0 the gap. */
	private static String board(Puzzle puzzle) {
		StringBuilder s = new StringBuilder();
		// Index i is x = i % 3 and y = i / 3, so index 5 is cell (2, 1).
		for (int i = 0; i < 9; i++) s.append(puzzle.getPieceNumber(i % 3, i / 3));
		return s.toString();
	}

	/** The boards from the given one to the solved one, one slide apart (breadth first). */
	private static LinkedList<String> solve(String start) {
		Map<String, String> from = new HashMap<>();
		ArrayDeque<String> queue = new ArrayDeque<>();
		from.put(start, null);
		queue.add(start);
		// Assumes the start can reach SOLVED; if start is already solved the loop never runs and
		// the path is empty.
		while (!from.containsKey(SOLVED)) {
			String s = queue.poll();
			int gap = s.indexOf('0');
			// Gap neighbours: above and below, plus left and right only when the gap is not on
			// that edge, so gap 3 gives 0, 6, -1 and 4.
			for (int n : new int[] { gap - 3, gap + 3, gap % 3 > 0 ? gap - 1 : -1, gap % 3 < 2 ? gap + 1 : -1 }) {
				// Drops the -1 edge markers and the rows off the board.
				if (n < 0 || n > 8) continue;
				char[] c = s.toCharArray();
				// Slides piece n into the gap, leaving the gap at n.
				c[gap] = c[n];
				c[n] = '0';
				String next = new String(c);
				// A board not yet seen gets s as its predecessor and is queued; breadth-first
				// order makes that predecessor lie on a shortest path.
				if (from.putIfAbsent(next, s) == null) queue.add(next);
			}
		}
		LinkedList<String> path = new LinkedList<>();
		// Walks back from SOLVED, adding each board at the front, so the path runs from the board
		// after start to SOLVED and leaves start out.
		for (String s = SOLVED; !s.equals(start); s = from.get(s)) path.addFirst(s);
		return path;
	}

	/** Taps the middle of the piece at board index i (cells 213x128 from x 80, y 0). */
	private static void tapCell(GameRun run, int i) {
		// Columns are 640 / 3 wide from x 80 and rows are 384 / 3 high; index 4 taps (213 + 80 +
		// 106, 128 + 64) = (399, 192).
		run.tapStage((int) Math.floor(i % 3 / 3.0 * 640) + 80 + 106, (int) Math.floor(i / 3 / 3.0 * 384) + 64);
	}

	/** Waits for the shuffle to end, then slides the pieces home by taps, checking each slide. */
	static void solveByTaps(GameRun run) {
		assertTrue(run.until(() -> run.<Integer>get(run.game, "gamePhase") == 2, 6));
		Puzzle puzzle = run.get(run.get(run.game, "arena"), "puzzle");
		// A solved board would give an empty path and no win, so tapping index 7 first slides
		// piece 8 into the gap to unsolve it.
		if (board(puzzle).equals(SOLVED)) tapCell(run, 7);
		String board = board(puzzle);
		for (String next : solve(board)) {
			// The game must not report the win before the last slide.
			assertFalse(run.<Boolean>get(run.game, "succes"));
			// The piece to tap sits where the next board has its 0.
			tapCell(run, next.indexOf('0'));
			board = board(puzzle);
			assertEquals(next, board);
		}
		assertTrue(run.<Boolean>get(run.game, "succes"));
	}

	@Test
	public void solvedIsWonAndExitGivesUpInNormalMode() {
		GameRun run = new GameRun();
		GameProgress progress = run.progress(false);
		progress.setFloor(2);
		GamesClient.resetKeptState();
		run.play(Param.SCREEN_PUZZLE);
		solveByTaps(run);
		run.finish(10);
		assertEquals("Success", run.finished("lbRes"));
		assertEquals("Up to floor 3", run.finished("lbRes2"));
		assertEquals(2, progress.getPuzzleLvl());
		// A normal win also sets a record below 200.
		assertTrue(progress.getPuzzleRecord() < 200);
		assertEquals(3, GameRun.saved().getInt("floor"));
		assertEquals(2, GameRun.saved().getInt("puzzle"));
		// Past the best floor, so it is submitted; the win unlocks the puzzle's achievement.
		assertEquals(Long.valueOf(3), GamesClient.keptScore(Param.FLOOR_LEADERBOARD));
		assertTrue(GamesClient.isUnlocked("YOUR_ACHIEVEMENT_ID_1"));

		run.play(Param.SCREEN_PUZZLE);
		assertTrue(run.until(() -> run.<Integer>get(run.game, "gamePhase") == 2, 6));
		// Tapping here gives up, which in normal mode costs the floor but keeps the puzzle level.
		run.tapStage(60, 360);
		run.finish(10);
		assertEquals("Down to floor 2", run.finished("lbRes2"));
		assertEquals(2, progress.getPuzzleLvl());
		assertEquals(2, GameRun.saved().getInt("floor"));
	}

	@Test
	public void fromLevelNineTheClockKeepsTwentySecondsAndANormalWinKeepsABetterRecord() {
		GameRun run = new GameRun();
		GameProgress progress = run.progress(false);
		progress.setPuzzleLvl(10);
		progress.setPuzzleRecord(1);
		run.play(Param.SCREEN_PUZZLE);
		// At level 10 the clock starts at 20 seconds.
		assertEquals(20, run.<Float>get(run.game, "time"), 0);
		solveByTaps(run);
		run.finish(10);
		assertEquals("Success", run.finished("lbRes"));
		// The normal win keeps the record of 1, which beats its time.
		assertEquals(1, progress.getPuzzleRecord());
	}

	@Test
	public void survivalWinShowsItsTimeAndSavesABetterRecord() {
		GameRun run = new GameRun();
		GameProgress progress = run.progress(true);
		progress.setPuzzleRecord(150);
		run.play(Param.SCREEN_PUZZLE);
		solveByTaps(run);
		run.finish(10);
		// The score is the seconds used, so 187.6 left gives floor(12.4) = 12.
		int score = (int) Math.floor(200 - run.<Float>get(run.game, "time"));
		assertEquals(score + " seconds", run.finished("lbRes"));
		assertEquals(score, progress.getPuzzleRecord());
		assertEquals(score, GameRun.saved().getInt("puzzle record"));
	}
}
