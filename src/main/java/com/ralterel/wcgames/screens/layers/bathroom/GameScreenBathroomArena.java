/*
 * Runs a layer with three Plate actors and, on each start, gives every plate a different mini game
 * number from 1 to NUMBER_OF_GAMES. init creates the plates, attaches them to the parent scene,
 * reads the shared game progress and allocates the pick list. start depends on all of these, so it
 * must run after init.
 */
package com.ralterel.wcgames.screens.layers.bathroom;

import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.bathroom.Plate;
import com.ralterel.wcgames.models.data.GameProgress;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class GameScreenBathroomArena extends GdxLayer   {

	private GameProgress gameProgress;
	
	private Plate plate1;
	private Plate plate2;
	private Plate plate3;
	/**
	 * Holds the picked numbers in plate order: index 0 goes to plate1, index 1 to plate2 and index
	 * 2 to plate3.
	 */
	Array<Integer> games;
	
	private final static int NUMBER_OF_GAMES = 9;
	
	
	

	@Override
	public void init() {
		super.init();	
		gameProgress = ContextManager.getInstance().getGameProgress();
		
		plate1 = new Plate(1);
		plate1.setParentScene(this.getParentScene());
		addActor(plate1);
		plate2 = new Plate(2);
		plate2.setParentScene(this.getParentScene());
		addActor(plate2);
		plate3 = new Plate(3);
		plate3.setParentScene(this.getParentScene());
		addActor(plate3);
		
		games = new Array<Integer>();
	}
	
	@Override
	public void start() {
		// start can run again, so the old picks are dropped first; otherwise new numbers would be
		// appended and get(0..2) would return the earlier ones.
		games.clear();
		
		// pick three distinct mini games
		for( int i = 0; i < 3; i++){
			// Draws again until the number is not yet in games. With nine games and at most two
			// taken, each draw succeeds with probability at least 7/9.
			while(true){
				int game;
				// nextInt(9) yields 0..8, and adding 1 gives 1..9.
				if ( gameProgress.getFloor() >= 10 )
					game = new Random().nextInt(NUMBER_OF_GAMES) + 1;
				else 
					game = new Random().nextInt(NUMBER_OF_GAMES) + 1;
					
				
				boolean freeGame = true ;
				for ( int jj = 0; jj < games.size; jj++){
					if ( game == games.get(jj))
						freeGame = false;
				}
				
				if (freeGame){
					games.add(game);
					break;
				}
			}
		}
		
		
		plate1.setMiniGame(games.get(0));
		plate2.setMiniGame(games.get(1));
		plate3.setMiniGame(games.get(2));
			
		plate1.start();
		plate2.start();
		plate3.start();
		super.start();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

}
