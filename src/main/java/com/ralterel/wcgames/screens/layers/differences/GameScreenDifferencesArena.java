/*
 * Builds a spot-the-differences board from three same-sized images: the original, a modified copy,
 * and a solution image. The constructor registers sounds and one of three randomly chosen puzzle
 * atlases. init creates the empty piece lists and three Difference grids, and must run before
 * start. start fetches the sounds and calls createPuzzle, which picks the difference cells and
 * cuts the images into tiles. push, failPush, validate and showDiferences then check taps against
 * the chosen cells through the shared diferencias and pulsadas lists.
 */
package com.ralterel.wcgames.screens.layers.differences;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.core.audio.ISound;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.differences.Difference;
import com.ralterel.wcgames.models.differences.DifferencePiece;
import com.ralterel.wcgames.models.differences.DifferencePiece2;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.ArrayList;
import java.util.Random;

public class GameScreenDifferencesArena  extends GdxLayer{
	private static final String LOG = "GameDifferences";
	TextureAtlas atlas;
	private Difference puzzle;
	private Difference puzzle2;
	private Difference puzzle3;
	private ArrayList<DifferencePiece> puzzlePieces;
	private ArrayList<DifferencePiece2> puzzlePieces2;
	private ArrayList<DifferencePiece2> puzzlePieces3;
	private ISound victory;
	private ISound fail;
	/**
	 * diferencias holds the 1-based piece numbers chosen to show a difference; pulsadas holds
	 * those the player has already hit, each stored once.
	 */
	private ArrayList<Integer> diferencias=new ArrayList<Integer>();
	private ArrayList<Integer> pulsadas=new ArrayList<Integer>();
	private int numDif;
	private Param.ObgTextureAtlas puzzleAtlas;
	private int XCells;
	private int YCells;
	
	// --------------------------------------------------

	public GameScreenDifferencesArena(int difficultNumber, int puzzleXCells, int puzzleYCells) {
		
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_DIFFERENCES);
		super.addSoundAsset(Param.ObgSounds.FAIL2);
		super.addSoundAsset(Param.ObgSounds.SUCCESS);
		
		// Number of distinct differences createPuzzle picks and validate expects.
		numDif=3;
		
		Random r = new Random();
		// nextInt(3) returns 0, 1 or 2, so exactly one branch below assigns puzzleAtlas.
		int numR=r.nextInt(3);
		if (numR==0)
		{
			puzzleAtlas = Param.ObgTextureAtlas.DIFFERENCE_1;
		}
		else
		if (numR==1)
		{
			puzzleAtlas = Param.ObgTextureAtlas.DIFFERENCE_2;
		}
		else
		if (numR==2)
		{
			puzzleAtlas = Param.ObgTextureAtlas.DIFFERENCE_3;
		}
		
		// Registered with the layer's assets so createPuzzle can later fetch it through
		// Assets.getTextureAtlas.
		super.addAsset(puzzleAtlas);
		
		XCells = puzzleXCells;
		YCells = puzzleYCells;
	}

	// --------------------------------------------------
	
	public void init()
	{
		puzzlePieces = new ArrayList<DifferencePiece>(); 
		puzzlePieces2 = new ArrayList<DifferencePiece2>(); 
		puzzlePieces3 = new ArrayList<DifferencePiece2>(); 

		puzzle = new Difference(XCells, YCells);
		puzzle2 = new Difference(XCells, YCells);
		puzzle3 = new Difference(XCells, YCells);
		
		super.init();
	}

	// --------------------------------------------------

	public void start() 
	{
		super.start();
		
		// Attach sounds
		fail = Param.ObgSounds.FAIL2.getAsset();
		victory= Param.ObgSounds.SUCCESS.getAsset();

		createPuzzle();

		for (DifferencePiece piece : puzzlePieces)
		{
			piece.start();
		}

		for (DifferencePiece2 piece : puzzlePieces2)
		{
			piece.start();
		}

		for (DifferencePiece2 piece : puzzlePieces3)
		{
			piece.start();
		}
	}

	// --------------------------------------------------
	
	public void act(float delta)
	{
		super.act(delta);
		
	}

	// --------------------------------------------------
	
	public void createPuzzle()
	{
		int nuevo;
		int i;
		int total=0;
		int repetido=0;
		
		Random r = new Random();
		
		// Pick numDif distinct piece numbers that will show a difference
		do
		{
			repetido=0;
			// nextInt(25) + 1 gives 1..25, and a repeat sets repetido and is dropped. For example,
			// draws 7, 7, 12, 3 give [7, 12, 3].
			nuevo = r.nextInt(25) + 1;
			
			for(i=0;i<total;i++)
				if(nuevo == diferencias.get(i))
					repetido=1;
			
			if(repetido==0)
			{
				diferencias.add(total,nuevo);
				total++;
			}
							
		}while(total<numDif);

		Skin skin = new Skin(Assets.getTextureAtlas(puzzleAtlas));
		TextureRegion reg 				  = skin.getRegion("difference");
		// Tile size uses integer division: a 500-pixel-wide region with 5 cells gives 100-pixel
		// tiles, and any remainder pixels are left out.
		TextureRegion[][] puzzleRegion    = reg.split(reg.getRegionWidth() / XCells, reg.getRegionHeight() / YCells); 
		TextureRegion reg2 				  = skin.getRegion("difference_Mod");
		TextureRegion[][] puzzleRegion2   = reg2.split(reg2.getRegionWidth() / XCells, reg2.getRegionHeight() / YCells); 
		TextureRegion reg3 				  = skin.getRegion("difference_Sol");
		TextureRegion[][] puzzleRegion3   = reg3.split(reg3.getRegionWidth() / XCells, reg3.getRegionHeight() / YCells); 
		int pieceNumber = 0;

		for (i=0; i<YCells; i++)
		{
			for (int j=0; j<XCells; j++)
			{
				// Numbers run 1..XCells*YCells row by row. Grid row i takes split row YCells-1-i
				// because split's row 0 is the top of the image.
				pieceNumber++;
				// Only chosen cells give the second board a tile from the modified image. Every
				// other cell reuses the original tile, so the boards differ only there.
				if(diferencias.contains(pieceNumber))
				{
					DifferencePiece piece = new DifferencePiece(pieceNumber, XCells, YCells, puzzleRegion[YCells-1-i][j]);
					piece.setParentScene(this.getParentScene());
					addActor(piece);
					puzzlePieces.add(piece);

					DifferencePiece2 piece2= new DifferencePiece2(pieceNumber, XCells, YCells, puzzleRegion2[YCells-1-i][j]);
					piece2.setParentScene(this.getParentScene());
					addActor(piece2);
					puzzlePieces2.add(piece2);
					
				}
				else
				{
					DifferencePiece piece = new DifferencePiece(pieceNumber, XCells, YCells, puzzleRegion[YCells-1-i][j]);
					piece.setParentScene(this.getParentScene());
					addActor(piece);
					puzzlePieces.add(piece);
					
					DifferencePiece2 piece2= new DifferencePiece2(pieceNumber, XCells, YCells, puzzleRegion[YCells-1-i][j]);
					piece2.setParentScene(this.getParentScene());
					addActor(piece2);
					puzzlePieces2.add(piece2);
				}

				// A solution tile is made for every cell but stays hidden until push or
				// showDiferences reveals it.
				DifferencePiece2 piece3= new DifferencePiece2(pieceNumber, XCells, YCells, puzzleRegion3[YCells-1-i][j]);
				piece3.setParentScene(this.getParentScene());
				piece3.setVisible(false);
				addActor(piece3);
				puzzlePieces3.add(piece3);
			}
		}
		
		// The second pass walks the same row-major order with a 0-based index. The guard always
		// holds, since the loops run exactly XCells*YCells times. Each grid cell gets the 1-based
		// number after the increment.
		pieceNumber = 0;
		for (i=0; i<YCells; i++)
		{
			for (int j=0; j<XCells; j++)
			{
				if (pieceNumber < XCells * YCells)
				{
					puzzlePieces.get(pieceNumber).setCell(j, i);
					puzzlePieces.get(pieceNumber).move();
					puzzlePieces2.get(pieceNumber).setCell(j, i);
					puzzlePieces2.get(pieceNumber).move();
					puzzlePieces3.get(pieceNumber).setCell(j, i);
					puzzlePieces3.get(pieceNumber).move();
					pieceNumber++;
					puzzle.setCell(j, i, pieceNumber);
					puzzle2.setCell(j, i, pieceNumber);
					puzzle3.setCell(j, i, pieceNumber);
				}
			}
		}
	}
	
	/**
	 * Piece numbers are 1-based, hence index pieceNumber-1. A hit plays the victory sound, reveals
	 * that solution tile and records the number once; a miss only plays the fail sound.
	 */
	public void push(int pieceNumber)
	{
		if(diferencias.contains(pieceNumber))
		{
			Assets.getSoundManager().play(victory);
			
			Utils.logDebug(LOG, "Has encontrado una diferencia!!");
			puzzlePieces3.get(pieceNumber-1).setVisible(true);
			if(!pulsadas.contains(pieceNumber))
				pulsadas.add(pieceNumber);
		}
		else
		{
			Assets.getSoundManager().play(fail);
			Utils.logDebug(LOG, "Ah’ no hay nada raro!!");
		}
	}
	
	public boolean failPush(int pieceNumber)
	{
		// Changes no state and plays nothing; it only reports whether the number is not a
		// difference.
		return !diferencias.contains(pieceNumber);	
	}
	
	public boolean validate()
	{
		// The decision is delegated to Difference.validatePuzzle, given the chosen numbers, the
		// found numbers and numDif.
		return puzzle.validatePuzzle(diferencias, pulsadas, numDif);
	}
	
	public void showDiferences()
	{
		// Reveals every solution tile at once, whether or not the player found it.
		for(int pieceNumber : diferencias)
		{
			puzzlePieces3.get(pieceNumber-1).setVisible(true);
		}		
	}

}
