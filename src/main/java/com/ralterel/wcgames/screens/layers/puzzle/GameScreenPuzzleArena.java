/*
 * Holds a 3x3 sliding puzzle as two parts kept in step: a Puzzle grid of piece numbers, and eight
 * PuzzlePiece actors. init builds both, and createPuzzle lays the pieces out in order.
 * disorderPuzzle shuffles them through repeated move calls. move updates the grid first and then
 * the matching actor. validate leaves the win check to the grid.
 */
package com.ralterel.wcgames.screens.layers.puzzle;

import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.puzzle.Puzzle;
import com.ralterel.wcgames.models.puzzle.PuzzlePiece;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.Random;

public class GameScreenPuzzleArena extends GdxLayer{

	TextureAtlas atlas;
	private Puzzle puzzle;
	/**
	 * Index k holds the piece numbered k+1, which move relies on when it maps a grid value back to
	 * its actor.
	 */
	private ArrayList<PuzzlePiece> puzzlePieces;

	public GameScreenPuzzleArena(){
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_PUZZLE);
	}
	@Override
	public void init() {
		// The list and grid must exist before createPuzzle, which fills both.
		puzzlePieces = new ArrayList<PuzzlePiece>();
		puzzle = new Puzzle(3, 3);
		createPuzzle();
		super.init();
	}
	@Override
	public void start(){
		super.start();
		for(PuzzlePiece piece: puzzlePieces){
			piece.start();
		}
	}
	@Override
	public void act(float delta) {
		super.act(delta);

	}
	public void createPuzzle(){
		for(int i = 1; i < 9; i++){
			PuzzlePiece piece = new PuzzlePiece(i);
			piece.setParentScene(getParentScene());
			addActor(piece);
			puzzlePieces.add(piece);
		}
		// Pieces go row by row with x from j and y from i, so piece 1 lands at (0,0), piece 4 at
		// (0,1) and piece 8 at (1,2); the guard stops at eight, leaving (2,2) unset here.
		int pieceNumber = 0;
		for(int i = 0; i < 3; i++){
			for(int j = 0; j < 3; j++){
				if(pieceNumber<8){
					puzzlePieces.get(pieceNumber).setCell(j, i);
					puzzlePieces.get(pieceNumber).move();
					pieceNumber++;
					puzzle.setCell(j, i, pieceNumber);
				}
			}
		}
	}
	/**
	 * Makes 100 taps on random cells without animation; a tap with no empty neighbour changes
	 * nothing, so only legal slides happen and the layout stays reachable from the ordered one.
	 */
	public void disorderPuzzle(){
		Random rd = new Random();
		int x;
		int y;
		for(int i = 0; i < 100; i++){
			x = rd.nextInt(3);
			y = rd.nextInt(3);
			move(x, y, false);
		}
	}
	/**
	 * Checks the neighbours of (x, y) in the order up (y-1), right, down, left, and slides the
	 * piece into the first empty one. Example: a piece at (1,0) with (2,0) empty skips the up
	 * check because y is 0 and moves right.
	 */
	public void move(int x, int y, boolean animation){
		int pieceNumber = puzzle.getPieceNumber(x, y);
		boolean freeCell = false;
		if(y!=0 && puzzle.isEmpty(x, y-1)){
			puzzle.setCell(x, y-1, pieceNumber);
			puzzle.setCell(x, y, 0);
			puzzlePieces.get(pieceNumber-1).setCell(x, y-1);
			freeCell = true;
		}else if(x<puzzle.getxSize()-1 && puzzle.isEmpty(x+1, y)){
			puzzle.setCell(x+1, y, pieceNumber);
			puzzle.setCell(x, y, 0);
			puzzlePieces.get(pieceNumber-1).setCell(x+1, y);
			freeCell = true;
		}else if(y<puzzle.getySize()-1 && puzzle.isEmpty(x, y+1)){
			puzzle.setCell(x, y+1, pieceNumber);
			puzzle.setCell(x, y, 0);
			puzzlePieces.get(pieceNumber-1).setCell(x, y+1);
			freeCell = true;
		}else if(x!=0 && puzzle.isEmpty(x-1, y)){
			puzzle.setCell(x-1, y, pieceNumber);
			puzzle.setCell(x, y, 0);
			puzzlePieces.get(pieceNumber-1).setCell(x-1, y);
			freeCell = true;
		}
		// The actor moves only when a slide happened; animation picks the animated move, otherwise
		// fastMove.
		if(freeCell){
			if(animation){
				puzzlePieces.get(pieceNumber-1).move();
			}else{
				puzzlePieces.get(pieceNumber-1).fastMove();
			}
		}
	}
	public boolean validate(){
		return puzzle.validatePuzzle();
	}
}
